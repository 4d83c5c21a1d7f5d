/*
 * Robolectric tests of the space screens against TestBackend. Each test signs in as a seeded user
 * and reaches a screen by clicking a label. It then builds that screen with SocialSteps.started,
 * which takes the next started intent off Robolectric's queue, so each click that starts a screen
 * needs exactly one started call, in the same order. Rows are found by the text they show and
 * waited for, so finding a row also proves the data arrived. The like-and-reply test changes the
 * seeded JSON and undoes it in finally, so later tests see the same data.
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
import static com.zaltaza.wisdom.social.SocialSteps.spaces;
import static com.zaltaza.wisdom.social.SocialSteps.started;
import static com.zaltaza.wisdom.social.SocialSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.social.activity.PersonSpaceActivity;
import com.zaltaza.wisdom.social.activity.SpaceHomeActivity;
import com.zaltaza.wisdom.social.activity.SpaceListActivity;
import com.zaltaza.wisdom.social.fragment.ClassGroupFragment;
import com.zaltaza.wisdom.social.fragment.SpaceMemberFragment;
import com.zaltaza.wisdom.social.fragment.SpaceNoticeFragment;
import com.zaltaza.wisdom.social.fragment.SpaceResourceFragment;
import com.zaltaza.wisdom.social.fragment.TalkFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpaceTest {

    @Before
    public void setUp() {
        TestBackend.setUp();
    }

    /**
     * Returns the first fragment of the given class held by the home's fragment manager. It does
     * not wait, so every tab must already be added once the activity is set up, or the test fails
     * here.
     */
    private static Fragment tab(SpaceHomeActivity home, Class<? extends Fragment> kind) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no tab " + kind.getSimpleName());
    }

    @Test
    public void classSpaceHomeShowsItsNoticesMembersGroupsResourcesAndTalks() {
        signIn("teacher");
        TestBackend.click(meTab(), "班级空间");
        idle();
        RecyclerView spaces = list(started(SpaceListActivity.class).findViewById(R.id.recyclerView));
        // The row is picked by its admin and member-count line rather than its title, so this
        // click also checks that line.
        click(spaces, "管理员：王老师  成员：3人", 0);
        SpaceHomeActivity home = started(SpaceHomeActivity.class);
        assertEquals("三年级一班", ((TextView) home.findViewById(R.id.title_bar_text)).getText().toString());
        // Each row call waits for the text in that tab's list, so these lines together assert that
        // every tab loaded its data.
        row(list(tab(home, TalkFragment.class).getView()), "今天的朗读比赛大家表现都很棒！");
        row(list(tab(home, SpaceNoticeFragment.class).getView()), "春游安排");
        row(list(tab(home, ClassGroupFragment.class).getView()), "第一学习小组");
        row(list(tab(home, SpaceResourceFragment.class).getView()), "第一单元复习提纲.docx");
        RecyclerView members = list(tab(home, SpaceMemberFragment.class).getView());
        // Waiting for the last group header first means texts reads a member list that is already
        // filled.
        row(members, "学生（1人）");
        String shown = texts(members);
        // The whole text is the failure message. The newline checks that a name directly follows
        // its group header, e.g. 老师（1人） then 王老师.
        assertTrue(shown, shown.contains("老师（1人）\n王老师") && shown.contains("家长（1人）\n李家长") && shown.contains("李小明"));
        click(members, "王老师", 0);
        // PersonSpaceActivity is only checked through its intent and is never built. u1 is also
        // the id the signed-in teacher adds to praises when liking in likeAndReplyToASpaceTalk.
        Intent person = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PersonSpaceActivity.class.getName(), person.getComponent().getClassName());
        assertEquals("u1", person.getStringExtra("findUserId"));
    }

    @Test
    public void likeAndReplyToASpaceTalk() {
        signIn("teacher");
        JsonObject talk = server().find("talks", "talkId", "t1");
        JsonArray praises = talk.getAsJsonArray("praises");
        int replies = talk.getAsJsonArray("replyList").size();
        Fragment talks = tab(classHome(), TalkFragment.class);
        RecyclerView list = list(talks.getView());
        try {
            // If the talk had two praises, liked is 3: the first click must show 已赞 3 and the
            // second 赞 2.
            int liked = praises.size() + 1;
            click(list, "今天的朗读比赛", R.id.tv_praise);
            until(() -> texts(list).contains("已赞 " + liked) && praises.contains(new JsonPrimitive("u1")));
            click(list, "今天的朗读比赛", R.id.tv_praise);
            // The leading newline makes 赞 2 match only a label that starts a text, not the tail of
            // 已赞 2.
            until(() -> texts(list).contains("\n赞 " + (liked - 1)) && !praises.contains(new JsonPrimitive("u1")));

            click(list, "今天的朗读比赛", R.id.tv_reply);
            View bar = talks.getView().findViewById(R.id.ll_reply);
            assertEquals(View.VISIBLE, bar.getVisibility());
            talks.getView().findViewById(R.id.tv_send).performClick();
            idle();
            assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
            ((EditText) talks.getView().findViewById(R.id.et_reply)).setText("明天继续加油");
            talks.getView().findViewById(R.id.tv_send).performClick();
            until(() -> bar.getVisibility() == View.GONE && texts(list).contains("王老师：明天继续加油"));
            // The reply is appended to the end of the talk's replyList, which the finally block
            // relies on when it trims from index replies.
            assertEquals(replies + 1, talk.getAsJsonArray("replyList").size());
        } finally {
            // Undoes both changes even after a failure. Removing u1 does nothing if the second
            // click already removed it.
            praises.remove(new JsonPrimitive("u1"));
            while (talk.getAsJsonArray("replyList").size() > replies) {
                talk.getAsJsonArray("replyList").remove(replies);
            }
        }
    }

    /**
     * Opens 三年级一班 from a class space list built directly, skipping the Me tab.
     */
    private static SpaceHomeActivity classHome() {
        click(spaces(SpaceListActivity.TYPE_CLASS), "三年级一班", 0);
        return started(SpaceHomeActivity.class);
    }

    @Test
    public void eachSpaceKindOnTheMeTabListsTheUsersSpacesAndOpensTheirHome() {
        signIn("student");
        View me = meTab();
        String[][] kinds = {{"年级空间", "三年级"}, {"教研组空间", "语文教研组"}, {"小组空间", "读书小组"}};
        for (String[] kind : kinds) {
            // The same Me tab view is reused for all three kinds, and each click starts a fresh
            // SpaceListActivity.
            TestBackend.click(me, kind[0]);
            idle();
            click(list(started(SpaceListActivity.class).findViewById(R.id.recyclerView)), kind[1], 0);
            assertEquals(kind[1], ((TextView) started(SpaceHomeActivity.class).findViewById(R.id.title_bar_text)).getText().toString());
        }
        signIn("newteacher");
        // newteacher has no group spaces, so the list's only row is the adapter's empty view,
        // which shows 暂无数据.
        row(spaces(SpaceListActivity.TYPE_GROUP), "暂无数据");
    }
}
