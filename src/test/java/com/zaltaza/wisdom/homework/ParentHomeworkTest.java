/*
 * Robolectric tests of a parent's homework. They open a notice's job list, which marks it read and
 * lets the hint be closed. They complete a job with a photo and a video, submit the task, and have
 * a teacher check the work. They also cover a closed task and an unknown one. setUp puts a two-job
 * task, the student's task record and a notice into the stub tables and signs in as parent, and
 * tearDown removes those same objects. The stub server updates these objects in place, so the
 * assertions read their fields directly, and the idle, next and row helpers come from
 * TeacherHomeworkTest.
 */
package com.zaltaza.wisdom.homework;

import static com.zaltaza.wisdom.TestBackend.server;
import static com.zaltaza.wisdom.TestBackend.signIn;
import static com.zaltaza.wisdom.TestBackend.texts;
import static com.zaltaza.wisdom.TestBackend.until;
import static com.zaltaza.wisdom.homework.TeacherHomeworkTest.idle;
import static com.zaltaza.wisdom.homework.TeacherHomeworkTest.next;
import static com.zaltaza.wisdom.homework.TeacherHomeworkTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.homework.activity.HomeWorkDetailActivity;
import com.zaltaza.wisdom.homework.activity.JobFeedBackActivity;
import com.zaltaza.wisdom.homework.activity.ParentWorkDetailActivity2;
import com.zaltaza.wisdom.homework.activity.ParentWorkListActivity;
import com.zaltaza.wisdom.homework.model.ReadStatusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ParentHomeworkTest {

    /**
     * These rows live in the stub tables and are changed there in place, which is why the tests
     * read them after each action.
     */
    private JsonObject task;
    private JsonObject stuTask;
    private JsonObject notice;

    /** Receives the read mark the list posts for the notice list. */
    public static class ReadMarks {
        /**
         * Collects every event, so a test can read the first read mark that was posted.
         */
        final List<ReadStatusEvent> events = new ArrayList<>();

        @Subscribe
        public void onRead(ReadStatusEvent event) {
            events.add(event);
        }
    }

    @Before
    public void setUp() {
        TestBackend.setUp();
        // A recoveryTime far in the future keeps the task open, and the closed-task test moves it
        // into the past before opening.
        task = JsonParser.parseString("{'id': 9301, 'userId': 'u1', 'courseId': 1, 'courseName': '语文', 'classId': 1, 'gradeName': '三年级',"
                + " 'className': '一班', 'recoveryTime': '2030-01-01 23:59:59', 'releaseStatus': 2, 'releaseTime': '2025-06-01 08:00:00',"
                + " 'jobList': [{'id': '9301-1', 'orderNum': 1, 'content': '朗读并拍照', 'type': '1,3', 'jobAccessoryList': []},"
                + " {'id': '9301-2', 'orderNum': 2, 'content': '口算', 'type': '1', 'jobAccessoryList': []}]}").getAsJsonObject();
        // readStatus 0 and hintStatus 1 make the first open mark the task read and show the hint.
        // stuJobs starts empty and collects submitted work keyed by job id.
        stuTask = JsonParser.parseString("{'stuTaskId': 'st9301', 'taskId': 9301, 'stuId': 'u3', 'readStatus': 0, 'submitStatus': 1,"
                + " 'checkStatus': 0, 'hintStatus': 1, 'stuJobs': {}}").getAsJsonObject();
        notice = JsonParser.parseString("{'id': 'n9301', 'userId': 'u2', 'taskId': '9301', 'stuId': 'u3', 'sendType': 1, 'status': 0,"
                + " 'title': '三年级一班(语文)作业通知', 'createTime': '2025-06-01 08:00:00'}").getAsJsonObject();
        server().table("hwTasks").add(task);
        server().table("hwStuTasks").add(stuTask);
        server().table("hwNotices").add(notice);
        signIn("parent");
    }

    @After
    public void tearDown() {
        server().table("hwTasks").remove(task);
        server().table("hwStuTasks").remove(stuTask);
        server().table("hwNotices").remove(notice);
    }

    private ParentWorkListActivity openList(int readStatus) {
        // clickPosition and readStatus travel into the screen, and an unread open posts a
        // ReadStatusEvent carrying that position, such as 4, with read status 1.
        Intent intent = new Intent().putExtra("taskId", "9301").putExtra("stuId", "u3")
                .putExtra("clickPosition", 4).putExtra("readStatus", readStatus);
        ParentWorkListActivity list = Robolectric.buildActivity(ParentWorkListActivity.class, intent).setup().get();
        // Three rows means a header plus the two jobs have loaded.
        until(() -> count(list) == 3);
        return list;
    }

    private static int count(Activity list) {
        RecyclerView jobs = list.findViewById(R.id.recyclerView);
        return jobs.getAdapter().getItemCount();
    }

    private static String status(Activity list, int job) {
        // Job n sits at row n + 1 after the header, so job 0 is row 1.
        return ((TextView) row(list.findViewById(R.id.recyclerView), job + 1).findViewById(R.id.tv_status)).getText().toString();
    }

    @Test
    public void noticeShowsTheJobsTurnsReadAndClosesItsHint() {
        ReadMarks marks = new ReadMarks();
        // The receiver is registered only for the unread open and unregistered in finally, so the
        // bus holds nothing after this block.
        EventBus.getDefault().register(marks);
        try {
            ParentWorkListActivity list = openList(0);
            assertEquals(4, marks.events.get(0).getPosition());
            assertEquals(1, marks.events.get(0).getReadStatus());
        } finally {
            EventBus.getDefault().unregister(marks);
        }
        ParentWorkListActivity list = openList(1);
        List<String> shown = texts(list.getWindow().getDecorView());
        assertTrue(shown.contains("三年级一班(语文)作业通知"));
        assertTrue(shown.contains("作业截止日期:2030-01-01 23:59:59"));
        assertEquals("1.朗读并拍照", ((TextView) row(list.findViewById(R.id.recyclerView), 1).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("去完成", status(list, 0));
        // Opening the list stored read status 1 on both the student task and the notice.
        assertEquals(1, stuTask.get("readStatus").getAsInt());
        assertEquals(1, notice.get("status").getAsInt());

        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_tips).getVisibility());
        // Closing the hint stores hintStatus 2, and a list opened afterwards keeps the hint
        // hidden.
        list.findViewById(R.id.iv_tipsClose).performClick();
        until(() -> list.findViewById(R.id.rl_tips).getVisibility() == View.GONE);
        assertEquals(2, stuTask.get("hintStatus").getAsInt());
        assertEquals(View.GONE, openList(1).findViewById(R.id.rl_tips).getVisibility());
    }

    @Test
    public void jobIsDoneWithPhotoAndVideoThenSubmittedAndTheTeacherChecksIt() {
        ParentWorkListActivity list = openList(1);
        row(list.findViewById(R.id.recyclerView), 1).performClick();
        idle();
        // peek reads the job intent without consuming it, so its extras can be checked before the
        // job screen is built.
        Intent started = shadowOf(list).peekNextStartedActivityForResult().intent;
        assertEquals("9301-1", started.getStringExtra("jobId"));
        assertEquals("st9301", started.getStringExtra("stuTaskId"));
        ParentWorkDetailActivity2 job = next(list, ParentWorkDetailActivity2.class);
        until(() -> "1.朗读并拍照".equals(((TextView) job.findViewById(R.id.tv_content)).getText().toString()));
        assertEquals(View.GONE, job.findViewById(R.id.iv_voice).getVisibility());
        // A commit with nothing attached is refused with a toast.
        job.findViewById(R.id.btn_commit).performClick();
        idle();
        assertEquals("请添加作业后再提交", ShadowToast.getTextOfLatestToast());

        job.findViewById(R.id.iv_photo).performClick();
        idle();
        TestBackend.capture(job, MediaStore.ACTION_IMAGE_CAPTURE, "photo".getBytes());
        job.findViewById(R.id.iv_video).performClick();
        idle();
        TestBackend.capture(job, MediaStore.ACTION_VIDEO_CAPTURE, "video".getBytes());
        RecyclerView work = job.findViewById(R.id.recyclerView);
        // The wait needs the video row to be present and no upload still running, or the commit
        // could send incomplete work.
        until(() -> texts(work).toString().contains("视频: video_") && !texts(work).toString().contains("正在上传"));
        job.findViewById(R.id.btn_commit).performClick();
        until(job::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(job).getResultCode());
        // Work is stored under the job id as two attachments, photo first and video second, and
        // the video URL returns the captured bytes.
        JsonElement stored = stuTask.getAsJsonObject("stuJobs").get("9301-1");
        assertEquals(2, stored.getAsJsonArray().size());
        assertEquals(1, stored.getAsJsonArray().get(0).getAsJsonObject().get("accessoryType").getAsInt());
        assertEquals("video", new String(TestBackend.fetch(stored.getAsJsonArray().get(1).getAsJsonObject().get("accessoryUrl").getAsString())));

        // The result is delivered by hand, so the list reloads with the first job done and the
        // second still open.
        shadowOf(list).receiveResult(started, Activity.RESULT_OK, null);
        until(() -> "已完成".equals(status(list, 0)));
        assertEquals("去完成", status(list, 1));
        // The title bar's right action submits the whole task and stores submitStatus 2.
        list.findViewById(R.id.title_bar_right).performClick();
        until(() -> "已提交".equals(status(list, 0)));
        assertEquals(2, stuTask.get("submitStatus").getAsInt());

        // Switching to teacher within the same test lets the check screen see this exact
        // submission.
        signIn("teacher");
        HomeWorkDetailActivity detail = Robolectric.buildActivity(HomeWorkDetailActivity.class,
                new Intent().putExtra("taskId", 9301)).setup().get();
        RecyclerView read = detail.findViewById(R.id.rv_read);
        until(() -> read.getAdapter().getItemCount() == 1);
        assertEquals("已提交", ((TextView) row(read, 0).findViewById(R.id.homeWork_detail_submit)).getText().toString());
        row(read, 0).findViewById(R.id.homeWork_detail_check).performClick();
        idle();
        JobFeedBackActivity feedback = next(detail, JobFeedBackActivity.class);
        RecyclerView jobs = feedback.findViewById(R.id.recyclerView);
        until(() -> jobs.getAdapter().getItemCount() == 2);
        View first = row(jobs, 0);
        // Laying out position 2 of the nested work list makes the video row exist before its texts
        // are read.
        row(first.findViewById(R.id.recyclerView), 2);
        String feedbackTexts = texts(first).toString();
        assertTrue(feedbackTexts, feedbackTexts.contains("1.朗读并拍照"));
        assertTrue(feedbackTexts, feedbackTexts.contains("李小明的作业(已检查)"));
        assertTrue(feedbackTexts, feedbackTexts.contains("视频: video_"));
        // The second job got no work, so its row has no work heading.
        assertFalse(texts(row(jobs, 1)).toString().contains("李小明的作业"));
    }

    @Test
    public void closedHomeworkTakesNoWorkAndAnUnknownOneShowsTheFailure() {
        // A recoveryTime in the past closes the task. The list shows no submit action and no hint,
        // and the job screen hides its commit button.
        task.addProperty("recoveryTime", "2020-01-01 23:59:59");
        ParentWorkListActivity list = openList(1);
        assertEquals(View.GONE, list.findViewById(R.id.title_bar_right).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.rl_tips).getVisibility());
        assertEquals("已截止", status(list, 0));
        row(list.findViewById(R.id.recyclerView), 1).performClick();
        idle();
        ParentWorkDetailActivity2 job = next(list, ParentWorkDetailActivity2.class);
        assertEquals(View.GONE, job.findViewById(R.id.btn_commit).getVisibility());
        assertEquals("作业已截止", ((TextView) job.findViewById(R.id.tv_tips)).getText().toString());

        // An unknown task id for an unknown student fails with a toast and leaves the empty
        // placeholder on screen.
        ParentWorkListActivity unknown = Robolectric.buildActivity(ParentWorkListActivity.class,
                new Intent().putExtra("taskId", "2").putExtra("stuId", "u9")).setup().get();
        until(() -> "作业不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(unknown.getWindow().getDecorView()).contains("暂无数据"));
    }
}
