/*
 * Robolectric tests of the parent side of clock activities, run against the stub backend. The
 * first test has a type "6" push message open an activity's introduction. The second picks a new
 * activity on the punch screen and submits text and a captured photo. The third checks the
 * refusals for empty content and for a muted member. Each test signs in as parent and seeds its
 * own activity, which it drops in finally. It drives the screens by tapping, builds each started
 * screen from nextStarted's intent, and polls with until before checking both the UI and the stub
 * tables.
 */
package com.zaltaza.wisdom.clock;

import static com.zaltaza.wisdom.TestBackend.server;
import static com.zaltaza.wisdom.TestBackend.signIn;
import static com.zaltaza.wisdom.TestBackend.texts;
import static com.zaltaza.wisdom.TestBackend.until;
import static com.zaltaza.wisdom.TestBackend.nextStarted;
import static com.zaltaza.wisdom.clock.ClockSteps.row;
import static com.zaltaza.wisdom.clock.ClockSteps.rowWith;
import static com.zaltaza.wisdom.clock.ClockSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.clock.activity.ActivityIntroActivity;
import com.zaltaza.wisdom.clock.activity.ActivityPunchActivity;
import com.zaltaza.wisdom.clock.activity.ParentPunchActivity;
import com.zaltaza.wisdom.utils.CommonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ParentPunchTest {

    @Before
    public void setUp() {
        TestBackend.setUp();
    }

    @Test
    public void messageOfTypeSixOpensTheActivityIntroduction() {
        signIn("parent");
        // Robolectric only records a started activity, so the test checks the intent's target and
        // then builds the introduction screen from that intent itself.
        CommonUtil.pushMessageJump(RuntimeEnvironment.getApplication(), "6", "{\"activityId\":\"da1\"}");
        Intent intent = nextStarted();
        assertEquals(ActivityIntroActivity.class.getName(), intent.getComponent().getClassName());
        ActivityIntroActivity intro = Robolectric.buildActivity(ActivityIntroActivity.class, intent).setup().get();
        // The title arriving marks the page as filled, so the remaining fields can be asserted
        // without further waits.
        until(() -> texts(intro.getWindow().getDecorView()).contains("每日阅读"));
        List<String> shown = texts(intro.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("2025.01.01-无限期"));
        assertTrue(shown.contains("三年级一班 | 语文"));
        assertTrue(shown.contains("王老师"));
        assertTrue(shown.contains("不限"));

        // An unknown activity id still opens the introduction screen, which then reports the
        // missing activity with a toast.
        CommonUtil.pushMessageJump(RuntimeEnvironment.getApplication(), "6", "{\"activityId\":\"none\"}");
        Robolectric.buildActivity(ActivityIntroActivity.class, nextStarted()).setup();
        until(() -> "活动不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void parentPunchesInWithTextAndPhoto() {
        signIn("parent");
        String id = ClockSteps.newActivity("晨读打卡");
        try {
            ParentPunchActivity screen = Robolectric.buildActivity(ParentPunchActivity.class).setup().get();
            RecyclerView list = screen.findViewById(R.id.recyclerView);
            TextView state = screen.findViewById(R.id.tv_state);
            // the first activity is shown first; its state must arrive before another is picked
            until(() -> list.getAdapter().getItemCount() > 1 && state.getText().length() > 0);
            tap(rowWith(list, "晨读打卡"));
            // A new activity has no punches, so the state shows zero days and the feed shows the
            // empty placeholder.
            until(() -> "今日未打卡 · 累计0天".equals(state.getText().toString())
                    && texts(screen.findViewById(R.id.fl_dynamic)).contains("暂无数据"));
            assertEquals("晨读打卡", ((TextView) screen.findViewById(R.id.tv_activity)).getText().toString());

            // The intro link must carry this activity, which is proved by its name appearing on
            // the built introduction screen.
            tap(screen.findViewById(R.id.tv_intro));
            Intent intro = nextStarted();
            assertEquals(ActivityIntroActivity.class.getName(), intro.getComponent().getClassName());
            assertTrue(texts(Robolectric.buildActivity(ActivityIntroActivity.class, intro).setup().get()
                    .getWindow().getDecorView()).contains("晨读打卡"));

            tap(screen.findViewById(R.id.tv_punch));
            ActivityPunchActivity punch = Robolectric.buildActivity(ActivityPunchActivity.class, nextStarted()).setup().get();
            assertTrue(texts(punch.getWindow().getDecorView()).contains("李小明"));
            ((EditText) punch.findViewById(R.id.et_content)).setText("读完了第二章");
            tap(punch.findViewById(R.id.iv_photo));
            // capture answers the camera intent with these bytes. The upload then shows as exactly
            // one attachment row, labelled as an image.
            TestBackend.capture(punch, MediaStore.ACTION_IMAGE_CAPTURE, "photo".getBytes());
            RecyclerView files = punch.findViewById(R.id.recyclerView);
            until(() -> files.getAdapter().getItemCount() == 1
                    && ((TextView) row(files, 0).findViewById(R.id.tv_accessory)).getText().toString().equals("图片"));
            tap(punch.findViewById(R.id.btn_commit));
            // The commit finishes the punch screen only after the server has accepted the punch.
            until(punch::isFinishing);

            JsonObject stored = server().find("dakaDynamics", "activityId", id);
            assertEquals("u3", stored.get("studentId").getAsString());
            // There are two accessories, and the photo is at index 1. Its link must return the
            // captured bytes unchanged.
            assertEquals(2, stored.getAsJsonArray("accessoryList").size());
            String link = stored.getAsJsonArray("accessoryList").get(1).getAsJsonObject().get("link").getAsString();
            assertEquals("photo", new String(TestBackend.fetch(link)));
            // The parent screen refreshes without being rebuilt: the state moves to one day and
            // the feed shows the posted text with an image child.
            until(() -> "今日已打卡 · 累计1天".equals(state.getText().toString())
                    && texts(screen.findViewById(R.id.fl_dynamic)).contains("读完了第二章"));
            assertTrue(((ViewGroup) screen.findViewById(R.id.fl_dynamic).findViewById(R.id.ll_accessory)).getChildAt(0) instanceof ImageView);
        } finally {
            // Dropping in finally keeps a failed assertion from leaving this activity in the
            // shared tables.
            ClockSteps.dropActivity(id);
        }
    }

    @Test
    public void emptyPunchIsRefusedAndAMutedChildCannotPunch() {
        signIn("parent");
        String id = ClockSteps.newActivity("练字打卡");
        try {
            ParentPunchActivity screen = Robolectric.buildActivity(ParentPunchActivity.class).setup().get();
            RecyclerView list = screen.findViewById(R.id.recyclerView);
            until(() -> list.getAdapter().getItemCount() > 1);
            tap(rowWith(list, "练字打卡"));
            tap(screen.findViewById(R.id.tv_punch));
            ActivityPunchActivity punch = Robolectric.buildActivity(ActivityPunchActivity.class, nextStarted()).setup().get();
            // The call count is taken before the empty commit, so the test can show that no
            // request was sent.
            int calls = server().calls().size();
            tap(punch.findViewById(R.id.btn_commit));
            assertEquals("请填写打卡内容", ShadowToast.getTextOfLatestToast());
            assertEquals(calls, server().calls().size());

            // The mute is applied directly on the stored member row, and status 1 makes the server
            // refuse the next punch.
            server().find("dakaMembers", "activityId", id).addProperty("status", 1);
            ((EditText) punch.findViewById(R.id.et_content)).setText("写了一页");
            tap(punch.findViewById(R.id.btn_commit));
            until(() -> "您已被禁言".equals(ShadowToast.getTextOfLatestToast()));
            // After the refusal the button is still enabled, the screen is still open, and no
            // punch row was stored.
            assertTrue(punch.findViewById(R.id.btn_commit).isEnabled());
            assertFalse(punch.isFinishing());
            assertEquals(null, server().find("dakaDynamics", "activityId", id));
        } finally {
            ClockSteps.dropActivity(id);
        }
    }
}
