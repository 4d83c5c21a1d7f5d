/*
 * Robolectric tests of the punch feed hosted in TestActivity's rl_container. As parent, the tests
 * praise and unpraise, add a comment and delete it, and delete the punch. As student, they check
 * the empty-comment refusal, the hidden delete action, and a praise on a punch already removed on
 * the server. setUp seeds an activity and one punch whose createTime is a minute ahead, and feed()
 * builds the screen and waits until that punch is row 0. tearDown drops the activity together with
 * its punches.
 */
package com.zaltaza.wisdom.clock;

import static com.zaltaza.wisdom.TestBackend.server;
import static com.zaltaza.wisdom.TestBackend.signIn;
import static com.zaltaza.wisdom.TestBackend.texts;
import static com.zaltaza.wisdom.TestBackend.until;
import static com.zaltaza.wisdom.clock.ClockSteps.row;
import static com.zaltaza.wisdom.clock.ClockSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.TestActivity;
import com.zaltaza.wisdom.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PunchFeedTest {
    /**
     * Ids of this test's own activity and punch, created fresh in every setUp.
     */
    private String activityId;
    private String punchId;

    @Before
    public void setUp() {
        TestBackend.setUp();
        activityId = ClockSteps.newActivity("口算打卡");
        punchId = "p" + System.nanoTime();
        JsonObject d = new JsonObject();
        d.addProperty("id", punchId);
        d.addProperty("activityId", activityId);
        // The punch belongs to u2 and student u3. The parent sign-in can delete it, while the
        // student sign-in sees no delete action.
        d.addProperty("userId", "u2");
        d.addProperty("studentId", "u3");
        d.addProperty("studentName", "李小明");
        // A createTime a minute ahead makes this the newest punch, so feed() can expect it at row
        // 0.
        d.addProperty("createTime", System.currentTimeMillis() + 60000);
        d.add("accessoryList", JsonParser.parseString("[{\"type\":1,\"content\":\"口算二十题\"}]"));
        d.add("praises", new JsonArray());
        d.add("comments", new JsonArray());
        server().table("dakaDynamics").add(d);
    }

    @After
    public void tearDown() {
        // dropActivity also removes this punch because it matches on activityId. After the delete
        // test has already removed it, there is simply nothing left to match.
        ClockSteps.dropActivity(activityId);
    }

    /** The newest feed of TestActivity, with this test's punch on top. */
    private RecyclerView feed() {
        TestActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rl_container).findViewById(R.id.recyclerView);
        // The wait needs both a non-empty adapter and the seeded content in row 0, because the
        // list can fill before this punch arrives.
        until(() -> list.getAdapter().getItemCount() > 0 && texts(row(list, 0)).contains("口算二十题"));
        return list;
    }

    @Test
    public void parentLikesCommentsAndDeletes() {
        signIn("parent");
        RecyclerView list = feed();
        assertTrue(texts(row(list, 0)).contains("李小明 · 口算打卡"));
        tap(row(list, 0).findViewById(R.id.tv_praise));
        // Praise toggles. The first tap stores one praise and the second removes it, so the label
        // returns to zero.
        until(() -> texts(row(list, 0)).contains("已赞 1"));
        assertEquals(1, server().find("dakaDynamics", "id", punchId).getAsJsonArray("praises").size());
        tap(row(list, 0).findViewById(R.id.tv_praise));
        until(() -> texts(row(list, 0)).contains("赞 0"));

        ((EditText) row(list, 0).findViewById(R.id.et_comment)).setText("坚持得好");
        tap(row(list, 0).findViewById(R.id.tv_send));
        until(() -> texts(row(list, 0)).contains("李家长: 坚持得好"));
        assertEquals(1, server().find("dakaDynamics", "id", punchId).getAsJsonArray("comments").size());
        View comment = ((LinearLayout) row(list, 0).findViewById(R.id.ll_comments)).getChildAt(0);
        // Tapping the comment's own view deletes it. Both the row text and the stored comments
        // array become empty.
        tap(comment);
        until(() -> !texts(row(list, 0)).contains("李家长: 坚持得好"));
        assertEquals(0, server().find("dakaDynamics", "id", punchId).getAsJsonArray("comments").size());

        tap(row(list, 0).findViewById(R.id.tv_delete));
        // After the delete the list may be empty or show another punch first, so either condition
        // ends the wait.
        until(() -> list.getAdapter().getItemCount() == 0 || !texts(row(list, 0)).contains("口算二十题"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertNull(server().find("dakaDynamics", "id", punchId));
    }

    @Test
    public void emptyCommentOthersPunchesAndAGonePunch() {
        signIn("student");
        RecyclerView list = feed();
        assertFalse(row(list, 0).findViewById(R.id.tv_delete).isShown());
        // The count is taken before the empty send, so the assertion after it proves that no
        // request was made.
        int calls = server().calls().size();
        tap(row(list, 0).findViewById(R.id.tv_send));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, server().calls().size());

        // Removing the punch from under the feed makes the next praise fail with a toast, and the
        // label must stay at zero.
        server().table("dakaDynamics").remove(server().find("dakaDynamics", "id", punchId));
        tap(row(list, 0).findViewById(R.id.tv_praise));
        until(() -> "动态不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("赞 0", ((TextView) row(list, 0).findViewById(R.id.tv_praise)).getText().toString());
    }
}
