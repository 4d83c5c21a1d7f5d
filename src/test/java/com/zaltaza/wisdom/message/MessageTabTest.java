/*
 * Robolectric tests of the message tab inside MainActivity. openTab() signs in, waits for the main
 * fragment, switches to the message tab, waits for a given row, and records which of the user's
 * messages on the server are still unread. Taps on rows go through the message router, and the
 * tests check the started intent and the mark-read calls in the server's call log.
 * restoreReadState() blanks readTime again on the recorded messages after each test, because taps
 * mark them read on the shared server. Tests that add or change messages undo those changes in
 * finally.
 */
package com.zaltaza.wisdom.message;

import static com.zaltaza.wisdom.TestBackend.server;
import static com.zaltaza.wisdom.TestBackend.signIn;
import static com.zaltaza.wisdom.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.MainActivity;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.application.activity.BackWebActivity;
import com.zaltaza.wisdom.application.activity.ParentClassDetailActivity;
import com.zaltaza.wisdom.clock.activity.ActivityIntroActivity;
import com.zaltaza.wisdom.homework.activity.HomeWorkDetailActivity;
import com.zaltaza.wisdom.homework.activity.ParentWorkListActivity;
import com.zaltaza.wisdom.homework.model.NotificationEvent;
import com.zaltaza.wisdom.message.activity.ContactActivity;
import com.zaltaza.wisdom.message.adapter.NewMessageAdapter;
import com.zaltaza.wisdom.message.model.NewMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The message tab (HomeWorkNoticeFragment in MainActivity) and the router it opens messages with. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {
    /** The times of the seeded homework and clock-in messages, which tell them from later ones. */
    private static final String SEEDED_HOMEWORK = "2026-01-05 08:00:00";
    private static final String SEEDED_CLOCK_IN = "2025-01-01 00:00:00";
    /**
     * Messages that were unread when the tab opened. This list is filled by openTab() and reset by
     * restoreReadState().
     */
    private final List<JsonObject> unread = new ArrayList<>();

    @Before
    public void setUp() {
        TestBackend.setUp();
    }

    @After
    public void restoreReadState() {
        for (JsonObject m : unread) {
            // An empty readTime is what openTab() treats as unread, so this undoes any mark a test
            // caused.
            m.addProperty("readTime", "");
        }
    }

    /** Opens the message tab as the app does and waits until its list shows the row with text. */
    private RecyclerView openTab(String account, String text) {
        // signIn returns the account's user record, and its userId picks out the messages sent to
        // this user.
        String userId = signIn(account).get("userId").getAsString();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The message tab button is clicked only after the main screen has added its first
        // fragment.
        until(() -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.RESOURCE_FRAGMENT_TAG) != null);
        main.findViewById(R.id.message_main).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.messageFragment.getView().findViewById(R.id.recyclerView);
        // The caller names a row that appears only once the list has loaded, for example the empty
        // view for an account with no messages.
        until(() -> Rows.find(list, text) != null);
        for (JsonElement e : server().table("messages")) {
            JsonObject m = e.getAsJsonObject();
            // Only unread messages sent to this user are recorded, so messages that were already
            // read keep their readTime.
            if (userId.equals(m.get("targetId").getAsString()) && m.get("readTime").getAsString().isEmpty()) {
                unread.add(m);
            }
        }
        Rows.clearStarted();
        return list;
    }

    private static boolean dot(RecyclerView list, String text) {
        // The red dot is visible only on unread rows.
        return Rows.find(list, text).findViewById(R.id.rl_redDot).getVisibility() == View.VISIBLE;
    }

    private static int updates() {
        // Counts how often the mark-read endpoint appears in the server's call log. Tests compare
        // counts taken before and after a tap.
        return Collections.frequency(server().calls(), "api/openApi/message/updateRead");
    }

    @Test
    public void teacherSeesOaFirstAndAnUnreadTapIsMarkedReadAndOpened() {
        RecyclerView list = openTab("teacher", "打卡提醒");
        List<String> titles = new ArrayList<>();
        for (NewMessage m : ((NewMessageAdapter) list.getAdapter()).getData()) {
            titles.add(m.getTitle());
        }
        // The newest OA message of each kind first, then the pages of the others.
        assertEquals(Arrays.asList("公文待办", "请假审批", "会议通知"), titles.subList(0, 3));
        // After the three OA rows come the ordinary pages, which hold the homework and clock-in
        // messages.
        assertTrue(titles.subList(3, titles.size()).containsAll(Arrays.asList("三年级一班(语文)作业通知", "打卡提醒")));
        assertTrue(dot(list, "公文待办"));
        assertFalse(dot(list, "会议通知"));

        Rows.tap(list, "公文待办");
        Intent web = TestBackend.nextStarted();
        assertEquals(BackWebActivity.class.getName(), web.getComponent().getClassName());
        // The web screen gets the URL carried by the OA message.
        assertEquals("http://oa.example/proc/doc?id=1", web.getStringExtra("url"));
        // Tapping an unread message stores a readTime on the server before the screen opens.
        assertFalse(server().find("messages", "id", "m1").get("readTime").getAsString().isEmpty());
        assertFalse(dot(list, "公文待办"));

        // The mark stays when the tab reloads, as it does when a push is opened.
        int loads = Collections.frequency(server().calls(), "api/openApi/message/getPageMessages");
        // NotificationEvent on the default EventBus makes the tab reload its list.
        EventBus.getDefault().post(new NotificationEvent());
        // Waits for both a new page request and the reloaded rows, so the dot checks read the new
        // data.
        until(() -> Collections.frequency(server().calls(), "api/openApi/message/getPageMessages") > loads
                && Rows.find(list, "打卡提醒") != null);
        assertFalse(dot(list, "公文待办"));
        assertTrue(dot(list, "请假审批"));

        // A read message opens at once, without marking.
        int marks = updates();
        Rows.tap(list, "会议通知");
        assertEquals("http://oa.example/proc/meeting?id=3", TestBackend.nextStarted().getStringExtra("url"));
        // No new mark-read call was made for a message that was already read.
        assertEquals(marks, updates());

        Rows.tap(list, "请假审批");
        assertEquals("http://oa.example/proc/leave?id=2", TestBackend.nextStarted().getStringExtra("url"));
        Rows.tap(list, SEEDED_HOMEWORK);
        Intent check = TestBackend.nextStarted();
        assertEquals(HomeWorkDetailActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("2", check.getStringExtra("taskId"));

        // The contact icon is looked up from the list's root view, because it is not part of the
        // list itself.
        list.getRootView().findViewById(R.id.iv_contact).performClick();
        assertEquals(ContactActivity.class.getName(), TestBackend.nextStarted().getComponent().getClassName());
    }

    @Test
    public void parentOpensTheChildsHomeworkTheParentClassAndTheClockIn() {
        // Waits for the clock-in row, the seeded message that this test taps last.
        RecyclerView list = openTab("parent", SEEDED_CLOCK_IN);
        Rows.tap(list, SEEDED_HOMEWORK);
        Intent work = TestBackend.nextStarted();
        assertEquals(ParentWorkListActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("2", work.getStringExtra("taskId"));
        assertEquals("u3", work.getStringExtra("stuId"));
        Rows.tap(list, "家长课堂");
        Intent train = TestBackend.nextStarted();
        assertEquals(ParentClassDetailActivity.class.getName(), train.getComponent().getClassName());
        assertEquals("tr1", train.getStringExtra("trainId"));
        Rows.tap(list, SEEDED_CLOCK_IN);
        Intent clock = TestBackend.nextStarted();
        assertEquals(ActivityIntroActivity.class.getName(), clock.getComponent().getClassName());
        // The clock-in screen gets the activity id stored in the message.
        assertEquals("da1", clock.getStringExtra("activityId"));
        // The target screen loads what the message is about.
        View intro = Robolectric.buildActivity(ActivityIntroActivity.class, clock).setup().get().getWindow().getDecorView();
        until(() -> TestBackend.texts(intro).contains("每日阅读"));
    }

    @Test
    public void aFailedMarkStillOpensTheMessageAndLeavesItUnread() {
        RecyclerView list = openTab("parent", "家长课堂");
        // Pointing m4 at another user makes the mark-read request fail for this account. finally
        // restores the seeded target.
        JsonObject m4 = server().find("messages", "id", "m4");
        m4.addProperty("targetId", "nobody");
        try {
            Rows.tap(list, "家长课堂");
            assertEquals(ParentClassDetailActivity.class.getName(), TestBackend.nextStarted().getComponent().getClassName());
            // After the failed mark, the message still opens but keeps its dot, and readTime on
            // the server stays empty.
            assertTrue(dot(list, "家长课堂"));
            assertTrue(m4.get("readTime").getAsString().isEmpty());
        } finally {
            m4.addProperty("targetId", "u2");
        }
    }

    @Test
    public void anEmptyTabShowsItsEmptyViewAndFullPagesLoadTheNext() {
        // The student account starts with no messages, so the tab shows its empty view.
        RecyclerView list = openTab("student", "暂无数据");
        List<JsonObject> mine = new ArrayList<>();
        // 16 messages are one more than the first page holds, so a second page must load.
        for (int i = 1; i <= 16; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("id", "test-msg-" + i);
            m.addProperty("key", "test:" + i);
            m.addProperty("targetId", "u3");
            m.addProperty("bdMessageProcType", "22");
            m.addProperty("title", "第" + i + "条");
            m.addProperty("content", "");
            // The seconds field is 60 − i, so message 1 is the newest (seconds 59) and message 16
            // the oldest (seconds 44). The list therefore starts with "第1条".
            m.addProperty("timstamp", String.format("2020-01-01 00:00:%02d", 60 - i));
            m.addProperty("readTime", "");
            m.addProperty("extraMapJson", "{}");
            server().table("messages").add(m);
            mine.add(m);
        }
        try {
            // A NotificationEvent reloads the tab so the new messages appear.
            EventBus.getDefault().post(new NotificationEvent());
            until(() -> Rows.find(list, "第1条") != null);
            // The first page stops at 15 items.
            assertEquals(15, ((NewMessageAdapter) list.getAdapter()).getData().size());
            // Scrolling to the last row makes the list ask for the next page, which brings in the
            // 16th message.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            until(() -> Rows.find(list, "第16条") != null);
            assertEquals(16, ((NewMessageAdapter) list.getAdapter()).getData().size());
        } finally {
            for (JsonObject m : mine) {
                // Blanking targetId keeps the rows in the table but ties them to no account, so no
                // later list shows them.
                m.addProperty("targetId", "");
            }
        }
    }
}
