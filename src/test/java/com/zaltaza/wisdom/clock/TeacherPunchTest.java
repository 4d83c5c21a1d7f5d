/*
 * Robolectric tests of the teacher side of clock activities. One test creates an activity from the
 * history screen and shares it. The other manages an ended activity's ranking, members, daily
 * records, feed and details. setUp signs in as teacher and puts classId, courseId and courseName
 * into SPUtils, and the new-activity form takes its class and subject from these values. open
 * checks that each started intent targets the expected screen before building it.
 * TestBackend.failing makes one endpoint fail for a single block, so each tab's error toast is
 * seen before a retry succeeds.
 */
package com.zaltaza.wisdom.clock;

import static com.zaltaza.wisdom.TestBackend.server;
import static com.zaltaza.wisdom.TestBackend.signIn;
import static com.zaltaza.wisdom.TestBackend.texts;
import static com.zaltaza.wisdom.TestBackend.until;
import static com.zaltaza.wisdom.TestBackend.nextStarted;
import static com.zaltaza.wisdom.clock.ClockSteps.rowWith;
import static com.zaltaza.wisdom.clock.ClockSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.clock.activity.ActivityResultFail;
import com.zaltaza.wisdom.clock.activity.ActivityResultSuccess;
import com.zaltaza.wisdom.clock.activity.TeacherActivityManageActivity;
import com.zaltaza.wisdom.clock.activity.TeacherActivityManageAllActivity;
import com.zaltaza.wisdom.clock.activity.TeacherEditActivity;
import com.zaltaza.wisdom.clock.activity.TeacherHistoryActivity;
import com.zaltaza.wisdom.clock.activity.TeacherNewActivity;
import com.zaltaza.wisdom.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class TeacherPunchTest {

    @Before
    public void setUp() {
        TestBackend.setUp();
        signIn("teacher");
        // what the login saves from the teacher's first course
        Activity any = Robolectric.buildActivity(Activity.class).get();
        SPUtils.put(any, "classId", "c31");
        SPUtils.put(any, "courseId", "k1");
        SPUtils.put(any, "courseName", "语文");
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Checking the target first makes a wrong navigation fail here, with class names in the
        // message, rather than later inside the built screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity screen) {
        // The joined list string lets contains match a substring of any text in the window.
        return texts(screen.getWindow().getDecorView()).toString();
    }

    @Test
    public void teacherCreatesAnActivityAndSharesIt() {
        TeacherHistoryActivity history = Robolectric.buildActivity(TeacherHistoryActivity.class).setup().get();
        until(() -> text(history).contains("每日阅读"));
        TestBackend.click(history.getWindow().getDecorView(), "新建");
        TeacherNewActivity form = open(TeacherNewActivity.class, nextStarted());
        // The empty form fails validation on the name before any request is made.
        tap(form.findViewById(R.id.btn_commit));
        assertEquals("请输入活动名称", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_name)).setText("自然观察");
        ((EditText) form.findViewById(R.id.et_days)).setText("30");
        ((CheckBox) form.findViewById(R.id.cb_img)).setChecked(true);
        ((EditText) form.findViewById(R.id.et_content)).setText("每天拍一张植物的照片");
        tap(form.findViewById(R.id.btn_commit));
        // The new row is looked up by name because its id is assigned on the server.
        Intent success = nextStarted();
        JsonObject stored = server().find("dakaActivities", "name", "自然观察");
        try {
            assertTrue(form.isFinishing());
            // The share URL is the server base, then daka/share/, then the new id.
            assertEquals(server().url() + "daka/share/" + stored.get("id").getAsString(), success.getStringExtra("redirectUrl"));
            assertEquals("自然观察", success.getStringExtra("shareTitle"));
            assertEquals("2", stored.get("type").getAsString());
            // classList and subjectId come from the SPUtils values written in setUp, and the class
            // member u3 is enrolled automatically.
            assertEquals("[\"c31\"]", stored.get("classList").toString());
            assertEquals("k1", stored.get("subjectId").getAsString());
            assertEquals("u3", server().find("dakaMembers", "activityId", stored.get("id").getAsString()).get("studentId").getAsString());
            ActivityResultSuccess share = open(ActivityResultSuccess.class, success);
            tap(share.findViewById(R.id.activityResult_shareWX));
            assertEquals("取消了", ShadowToast.getTextOfLatestToast());
        } finally {
            ClockSteps.dropActivity(stored.get("id").getAsString());
        }

        // With classId cleared, creation fails: the fail screen opens and a toast asks for a
        // class.
        SPUtils.put(form, "classId", "");
        TeacherNewActivity again = Robolectric.buildActivity(TeacherNewActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.et_name)).setText("自然观察");
        tap(again.findViewById(R.id.btn_commit));
        assertTrue(text(open(ActivityResultFail.class, nextStarted())).contains("活动创建失败, 请返回重试"));
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teacherManagesAnEndedActivity() {
        String id = ClockSteps.newActivity("暑假阅读");
        JsonObject activity = server().find("dakaActivities", "id", id);
        // durationStatus 0 combined with an endTime one second ago lists the activity under the
        // second history tab and not the first.
        activity.addProperty("durationStatus", 0);
        activity.addProperty("endTime", System.currentTimeMillis() - 1000);
        JsonObject punch = new JsonObject();
        punch.addProperty("id", "p" + id);
        punch.addProperty("activityId", id);
        punch.addProperty("userId", "u2");
        punch.addProperty("studentId", "u3");
        // The punch is dated ten days back, so the records screen must show the date that
        // LocalDate.now().minusDays(10) gives.
        punch.addProperty("createTime", System.currentTimeMillis() - 10 * 24 * 3600 * 1000L);
        punch.add("accessoryList", JsonParser.parseString("[{\"type\":1,\"content\":\"读了三页\"}]"));
        punch.add("praises", new JsonArray());
        punch.add("comments", new JsonArray());
        server().table("dakaDynamics").add(punch);
        try {
            TeacherHistoryActivity history = Robolectric.buildActivity(TeacherHistoryActivity.class).setup().get();
            until(() -> text(history).contains("每日阅读"));
            assertFalse(text(history).contains("暑假阅读"));
            tap(history.findViewById(R.id.tv_tab2));
            RecyclerView activities = history.findViewById(R.id.recyclerView);
            until(() -> text(history).contains("暑假阅读") && !text(history).contains("每日阅读"));
            tap(rowWith(activities, "暑假阅读"));

            TeacherActivityManageActivity manage = open(TeacherActivityManageActivity.class, nextStarted());
            // The first tab lists the member with a zero count. Only the ranking tab, once its
            // request succeeds, counts the one punch.
            until(() -> text(manage).contains("暑假阅读 · 成员1人") && text(manage).contains("1. 李小明")
                    && text(manage).contains("打卡0次"));
            // failing breaks the ranking endpoint only while the block runs, so the tap right
            // after it loads normally.
            TestBackend.failing("api/openApi/daka/statis/getDakaRanking", () -> {
                tap(manage.findViewById(R.id.tv_tab2));
                until(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
            });
            tap(manage.findViewById(R.id.tv_tab2));
            until(() -> text(manage).contains("打卡1次"));

            RecyclerView members = manage.findViewById(R.id.fl_container).findViewById(R.id.rl_memberManage);
            until(() -> members.getAdapter().getItemCount() == 1 && texts(rowWith(members, "李小明")).contains("正常"));
            // tv_action toggles the mute. The stored member status goes to 1 and then back to 0,
            // with the label following each change.
            tap(rowWith(members, "李小明").findViewById(R.id.tv_action));
            until(() -> texts(rowWith(members, "李小明")).contains("已禁言"));
            assertEquals(1, server().find("dakaMembers", "activityId", id).get("status").getAsInt());
            tap(rowWith(members, "李小明").findViewById(R.id.tv_action));
            until(() -> texts(rowWith(members, "李小明")).contains("正常"));
            assertEquals(0, server().find("dakaMembers", "activityId", id).get("status").getAsInt());

            // Resetting clears the earlier failure toast so that it cannot satisfy the next wait
            // by itself.
            ShadowToast.reset();
            TestBackend.failing("api/openApi/daka/statis/getAllDayRecord", () -> {
                tap(manage.findViewById(R.id.tv_records));
                open(TeacherActivityManageAllActivity.class, nextStarted());
                until(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
            });
            tap(manage.findViewById(R.id.tv_records));
            TeacherActivityManageAllActivity records = open(TeacherActivityManageAllActivity.class, nextStarted());
            until(() -> text(records).contains(LocalDate.now().minusDays(10).toString()));
            assertTrue(text(records).contains("已打卡1/1人"));

            tap(manage.findViewById(R.id.tv_dynamic));
            until(() -> text(manage).contains("读了三页"));

            TestBackend.click(manage.getWindow().getDecorView(), "编辑");
            TeacherEditActivity edit = open(TeacherEditActivity.class, nextStarted());
            assertEquals("暑假阅读", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
            ((EditText) edit.findViewById(R.id.et_name)).setText(" ");
            tap(edit.findViewById(R.id.btn_commit));
            assertEquals("请输入活动名称", ShadowToast.getTextOfLatestToast());
            assertFalse(edit.isFinishing());
            ((EditText) edit.findViewById(R.id.et_name)).setText("暑假阅读营");
            tap(edit.findViewById(R.id.iv_cover));
            TestBackend.capture(edit, MediaStore.ACTION_IMAGE_CAPTURE, "cover".getBytes());
            // The commit is held until the cover's uuid, read from the screen's photo field,
            // exists in hwFiles, so the save refers to an uploaded file.
            until(() -> server().find("hwFiles", "uuid", ReflectionHelpers.getField(edit, "photo")) != null);
            tap(edit.findViewById(R.id.btn_commit));
            until(edit::isFinishing);
            assertEquals("已保存: 暑假阅读营", ShadowToast.getTextOfLatestToast());
            // Robolectric does not deliver results between the built activities, so the edit
            // result is handed to the manage screen, which then shows the new name.
            shadowOf(manage).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
            until(() -> text(manage).contains("暑假阅读营 · 成员1人"));
            TestBackend.click(manage.getWindow().getDecorView(), "编辑");
            assertEquals("暑假阅读营", ((EditText) open(TeacherEditActivity.class, nextStarted()).findViewById(R.id.et_name)).getText().toString());
            // activity is the live stored row, so it reflects the edit directly, including the
            // photo uuid whose file returns the captured bytes.
            assertEquals("暑假阅读营", activity.get("name").getAsString());
            assertEquals("cover", new String(TestBackend.fetch(server().url() + "files/hw/" + activity.get("photo").getAsString())));
        } finally {
            ClockSteps.dropActivity(id);
        }
    }
}
