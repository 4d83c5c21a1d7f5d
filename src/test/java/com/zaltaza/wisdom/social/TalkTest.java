/*
 * Tests publishing talks with PublishTalkActivity, opened from the title bar of My Talks or of a
 * space home. They check the refusal or success toast, the record the backend stores, and that the
 * list the user came from shows the new talk without being reopened. Each published content ends
 * with System.nanoTime, so a find by content matches only this run's record, which finally then
 * removes.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.social.activity.PublishTalkActivity;
import com.zaltaza.wisdom.social.activity.SpaceHomeActivity;
import com.zaltaza.wisdom.social.activity.SpaceListActivity;
import com.zaltaza.wisdom.social.activity.TalkActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TalkTest {

    @Before
    public void setUp() {
        TestBackend.setUp();
    }

    /** Opens the publish screen from the title bar of screen. */
    private static PublishTalkActivity publishFrom(Activity screen) {
        screen.findViewById(R.id.title_bar_right).performClick();
        idle();
        return started(PublishTalkActivity.class);
    }

    /**
     * On the publish screen the right title bar button submits, so this fills both fields and
     * sends in one step.
     */
    private static void publish(PublishTalkActivity publish, String content, String vote) {
        ((EditText) publish.findViewById(R.id.et_content)).setText(content);
        ((EditText) publish.findViewById(R.id.et_vote)).setText(vote);
        publish.findViewById(R.id.title_bar_right).performClick();
        idle();
    }

    @Test
    public void publishedTalkWithAVoteShowsInMyTalksAndAnEmptyOneIsRefused() {
        signIn("teacher");
        TestBackend.click(meTab(), "我的说说");
        idle();
        TalkActivity talks = started(TalkActivity.class);
        RecyclerView list = list(talks.findViewById(R.id.recyclerView));
        row(list, "春天来了，带孩子们观察柳树发芽。");
        // A space talk, such as the class one, must not appear among the user's own talks.
        assertFalse(texts(list).contains("今天的朗读比赛"));

        PublishTalkActivity publish = publishFrom(talks);
        // Content made only of spaces counts as empty: a toast is shown and the screen stays open.
        publish(publish, "  ", "");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
        String content = "秋游照片分享 " + System.nanoTime();
        try {
            publish(publish, content, "去公园，去博物馆");
            // Success closes the publish screen, so isFinishing marks when the request has
            // completed.
            until(publish::isFinishing);
            assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
            JsonObject talk = server().find("talks", "content", content);
            assertEquals("0", talk.get("isDynamic").getAsString());
            // The vote text is split at the full-width comma into options, e.g. 去公园，去博物馆 becomes a
            // two-element array.
            assertEquals("[\"去公园\",\"去博物馆\"]", talk.get("voteList").toString());
            // The list found before publishing is reused, so the talk must appear through a
            // refresh of the still-open TalkActivity.
            row(list, content);
            assertTrue(texts(list).contains("投票：去公园 / 去博物馆"));
        } finally {
            server().table("talks").remove(server().find("talks", "content", content));
        }
    }

    @Test
    public void dynamicPublishedFromASpaceHomeShowsInItsDynamics() {
        signIn("teacher");
        click(spaces(SpaceListActivity.TYPE_CLASS), "三年级一班", 0);
        SpaceHomeActivity home = started(SpaceHomeActivity.class);
        PublishTalkActivity publish = publishFrom(home);
        String content = "班级植树活动 " + System.nanoTime();
        try {
            publish(publish, content, "");
            until(publish::isFinishing);
            JsonObject dynamic = server().find("talks", "content", content);
            // Published from 三年级一班, the talk is tied to its space sp1 and stored as a dynamic, 1,
            // unlike the 0 of a personal talk.
            assertEquals("sp1", dynamic.get("spaceId").getAsString());
            assertEquals("1", dynamic.get("isDynamic").getAsString());
            // list returns the first RecyclerView under the view pager, taken here as the dynamics
            // page.
            row(list(home.findViewById(R.id.viewPager)), content);
        } finally {
            server().table("talks").remove(server().find("talks", "content", content));
        }
    }
}
