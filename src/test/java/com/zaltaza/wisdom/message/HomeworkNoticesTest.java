/*
 * Robolectric tests of the homework notice list. NewMessageFragment is added to a bare
 * FragmentActivity, and open() waits for its first answer and then clears the record of started
 * activities. Each test taps rows by the seeded notice time and checks the intent that the app
 * starts. Parents and teachers are sent to different screens. A long press shows a popup whose
 * content view deletes the notice on the server. Tests that change a notice on the server take the
 * flag off again in finally.
 */
package com.zaltaza.wisdom.message;

import static com.zaltaza.wisdom.TestBackend.server;
import static com.zaltaza.wisdom.TestBackend.signIn;
import static com.zaltaza.wisdom.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.homework.activity.HomeWorkDetailActivity;
import com.zaltaza.wisdom.homework.activity.ParentWorkListActivity;
import com.zaltaza.wisdom.message.fragment.NewMessageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The homework notices list (NewMessageFragment; no screen of the app hosts it, so a bare activity does). */
@RunWith(RobolectricTestRunner.class)
public class HomeworkNoticesTest {
    /** The seeded notices' time, which tells their rows from those of homework released later. */
    private static final String SEEDED = "2026-01-05 08:00:00";

    @Before
    public void setUp() {
        TestBackend.setUp();
    }

    /** Opens the list as account and waits for its first answer (rows or the empty view). */
    private RecyclerView open(String account) {
        signIn(account);
        // A bare host activity is enough, because the fragment looks up its list inside its own
        // view.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewMessageFragment fragment = new NewMessageFragment();
        // commitNow attaches the fragment at once, so getView() is not null two lines below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // The empty view counts as an item, so this wait ends for accounts with no notices too.
        until(() -> list.getAdapter().getItemCount() > 0);
        // Clearing here means nextStarted() in a test returns only what a tap started, not
        // anything started while loading.
        Rows.clearStarted();
        return list;
    }

    @Test
    public void aParentsRowOpensTheChildsHomeworkAndATeachersTheCheck() {
        RecyclerView list = open("parent");
        assertNotNull(Rows.find(list, "李小明有新的作业，请查看并提交"));
        // Taps by the seeded time, which tells the seeded rows from rows of homework released
        // later.
        Rows.tap(list, SEEDED);
        Intent work = TestBackend.nextStarted();
        assertEquals(ParentWorkListActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("2", work.getStringExtra("taskId"));
        assertEquals("u3", work.getStringExtra("stuId"));
        // The expected read status comes from the server record n2, so the check follows whatever
        // status the seed gives.
        assertEquals(server().find("hwNotices", "id", "n2").get("status").getAsInt(), work.getIntExtra("readStatus", -1));

        // Opens a second host for the teacher. open() clears the started intents again.
        list = open("teacher");
        assertNotNull(Rows.find(list, "作业已发布，请查看完成情况"));
        Rows.tap(list, SEEDED);
        Intent check = TestBackend.nextStarted();
        assertEquals(HomeWorkDetailActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("2", check.getStringExtra("taskId"));
        // The check screen gets the adapter position of the tapped row as clickPosition.
        assertEquals(list.getChildAdapterPosition(Rows.find(list, SEEDED)), check.getIntExtra("clickPosition", -1));
    }

    @Test
    public void longPressAndDeleteRemovesTheNotice() {
        RecyclerView list = open("teacher");
        // find hands back the table's own object, so the server's later change to it shows up
        // here, and a change made here reaches the server.
        JsonObject n1 = server().find("hwNotices", "id", "n1");
        try {
            Rows.find(list, SEEDED).performLongClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            // Clicking the popup's content starts the delete. The row disappears only after the
            // server has answered.
            popup.getContentView().performClick();
            until(() -> Rows.find(list, SEEDED) == null);
            assertTrue(n1.has("deleted"));
            // A fresh list from the server leaves the notice out too, so the delete was stored and
            // not just dropped from the adapter.
            assertNull(Rows.find(open("teacher"), SEEDED));
        } finally {
            // Taking the flag off restores the seeded notice for the tests that follow.
            n1.remove("deleted");
        }
    }

    @Test
    public void aFailedDeleteKeepsTheRowAndAnEmptyListShowsItsEmptyView() {
        RecyclerView list = open("teacher");
        JsonObject n1 = server().find("hwNotices", "id", "n1");
        // Marking the notice deleted beforehand makes the delete request fail with the server's
        // "not found" message.
        n1.addProperty("deleted", true);
        try {
            Rows.find(list, SEEDED).performLongClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
            // On failure the app shows the server's message as a toast and keeps the row.
            until(() -> "通知不存在".equals(ShadowToast.getTextOfLatestToast()));
            assertNotNull(Rows.find(list, SEEDED));
        } finally {
            n1.remove("deleted");
        }
        // The student account has no homework notices, so the list shows only its empty-view row.
        assertNotNull(Rows.find(open("student"), "暂无数据"));
    }
}
