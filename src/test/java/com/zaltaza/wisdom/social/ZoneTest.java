/*
 * Tests of the circle lists and screens reached from the Me tab's fl_zone list. They cover joining
 * and quitting with the iv_join button, the joined and recommended full lists, a circle's detail
 * with its hot post's discussion, and the failure shown for a missing post. Membership is read
 * straight from the backend's circles table, so each check that the UI changed is paired with a
 * check that the stored members changed. The finally blocks put u1 back as seeded.
 */
package com.zaltaza.wisdom.social;

import static com.zaltaza.wisdom.TestBackend.server;
import static com.zaltaza.wisdom.TestBackend.signIn;
import static com.zaltaza.wisdom.TestBackend.until;
import static com.zaltaza.wisdom.social.SocialSteps.click;
import static com.zaltaza.wisdom.social.SocialSteps.idle;
import static com.zaltaza.wisdom.social.SocialSteps.list;
import static com.zaltaza.wisdom.social.SocialSteps.meTab;
import static com.zaltaza.wisdom.social.SocialSteps.row;
import static com.zaltaza.wisdom.social.SocialSteps.started;
import static com.zaltaza.wisdom.social.SocialSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.social.activity.AllZoneActivity;
import com.zaltaza.wisdom.social.activity.AllZoneActivity2;
import com.zaltaza.wisdom.social.activity.TopicDetailActivity;
import com.zaltaza.wisdom.social.activity.ZoneDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZoneTest {

    @Before
    public void setUp() {
        TestBackend.setUp();
    }

    /**
     * Gives a circle's stored members array; the finally blocks change it in place to restore the
     * seeded membership.
     */
    private static JsonArray members(String circleId) {
        return server().find("circles", "circleId", circleId).getAsJsonArray("members");
    }

    private static boolean isMember(String circleId, String userId) {
        return members(circleId).contains(new JsonPrimitive(userId));
    }

    @Test
    public void joinAHotCircleThenQuitItAmongAllMine() {
        signIn("teacher");
        RecyclerView zones = list(meTab().findViewById(R.id.fl_zone));
        try {
            // A circle not yet joined shows its member count in parentheses, e.g. 数学思维圈（1人）.
            row(zones, "数学思维圈（1人）");
            String home = texts(zones);
            assertTrue(home, home.contains("我加入的研学") && home.contains("语文教研圈") && home.contains("推荐加入的研学")
                    && home.contains("亲子阅读圈（3人）"));
            click(zones, "数学思维圈（1人）", R.id.iv_join);
            // After joining, the row text no longer contains the opening parenthesis, because a
            // joined circle's row shows no count.
            until(() -> isMember("z3", "u1") && texts(zones).contains("数学思维圈") && !texts(zones).contains("数学思维圈（"));

            // Section headers are rows too; clicking 我加入的研学 opens the full list of joined circles.
            click(zones, "我加入的研学", 0);
            AllZoneActivity mine = started(AllZoneActivity.class);
            RecyclerView all = list(mine.findViewById(R.id.recyclerView));
            assertTrue(texts(all).contains("语文教研圈（2人）"));
            // The full list does show counts, now 2 with the teacher, and its iv_join quits the
            // circle.
            click(all, "数学思维圈（2人）", R.id.iv_join);
            until(() -> !isMember("z3", "u1") && !texts(all).contains("数学思维圈"));
            // The Me tab list, never rebuilt, must return to the unjoined form with count 1.
            until(() -> texts(zones).contains("数学思维圈（1人）"));
        } finally {
            // Removing u1 does nothing if the quit already removed it.
            members("z3").remove(new JsonPrimitive("u1"));
        }
    }

    @Test
    public void aCircleNotJoinedAsksToJoinFirst() {
        signIn("teacher");
        RecyclerView zones = list(meTab().findViewById(R.id.fl_zone));
        // Posting in a circle the user has not joined is refused with a toast.
        click(zones, "亲子阅读圈（3人）", R.id.ll_post);
        assertEquals("请先加入圈子！", ShadowToast.getTextOfLatestToast());

        click(zones, "推荐加入的研学", 0);
        RecyclerView hot = list(started(AllZoneActivity2.class).findViewById(R.id.recyclerView));
        row(hot, "数学思维圈（1人）");
        // The recommended list leaves out circles already joined, such as 语文教研圈.
        assertFalse(texts(hot).contains("语文教研圈"));
        // Clears the earlier toast, so the next assertion can only pass on the toast from this
        // click.
        ShadowToast.reset();
        click(hot, "亲子阅读圈（3人）", 0);
        assertEquals("请先加入圈子！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void circleDetailShowsMembersPostsAndADiscussionAndQuitsAndJoins() {
        signIn("teacher");
        RecyclerView zones = list(meTab().findViewById(R.id.fl_zone));
        click(zones, "语文教研圈", 0);
        ZoneDetailActivity detail = started(ZoneDetailActivity.class);
        RecyclerView posts = list(detail.findViewById(R.id.recyclerView));
        row(posts, "作文批改心得");
        until(() -> texts(posts).contains("成员 2 人") && texts(posts).contains("热门帖子：古诗教学方法")
                && texts(posts).contains("三年级语文老师交流教学心得") && texts(posts).contains("退出圈子"));
        // The member strip is a separate RecyclerView, fetched by its own id.
        RecyclerView people = detail.findViewById(R.id.rv_member);
        assertTrue(texts(people).contains("王老师") && texts(people).contains("赵老师"));

        detail.findViewById(R.id.tv_hot).performClick();
        idle();
        RecyclerView discussion = list(started(TopicDetailActivity.class).findViewById(R.id.recyclerView));
        row(discussion, "很有启发，谢谢分享！");
        assertTrue(texts(discussion).contains("评论（1）") && texts(discussion).contains("用朗读带动理解，效果不错。"));

        TextView join = detail.findViewById(R.id.tv_join);
        try {
            join.performClick();
            // Quitting flips the button text to 加入圈子 and shows the 已退出圈子 toast.
            until(() -> "加入圈子".equals(join.getText().toString()));
            assertEquals("已退出圈子", ShadowToast.getTextOfLatestToast());
            assertFalse(isMember("z1", "u1"));
            // Lets pending main-looper work run before the button is pressed again.
            idle();
            join.performClick();
            until(() -> "退出圈子".equals(join.getText().toString()) && isMember("z1", "u1"));
        } finally {
            // Adds u1 only if it is missing, so the seeded array never holds it twice.
            if (!isMember("z1", "u1")) {
                members("z1").add("u1");
            }
        }
    }

    @Test
    public void aPostThatIsGoneShowsTheFailure() {
        signIn("teacher");
        // gone is a postId the backend does not have; only the failure toast is checked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("postId", "gone");
        Robolectric.buildActivity(TopicDetailActivity.class, intent).setup();
        until(() -> "数据不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
