/*
 * Drives the teacher homework screens end to end under Robolectric against TestBackend's
 * in-process stub server. Each test signs in as a teacher, builds a real activity, clicks its
 * views, follows each started screen through next, and asserts on toasts, views and the stub's
 * tables. The helpers pump the main looper with idle and lay RecyclerViews out so that view
 * holders exist before a row is touched. Rows a test inserts or finds are recorded in added, and
 * rows it moves aside go in stashed. tearDown uses both lists to restore the shared tables after
 * every test, so later tests see the seeded data again.
 */
package com.zaltaza.wisdom.homework;

import static com.zaltaza.wisdom.TestBackend.server;
import static com.zaltaza.wisdom.TestBackend.signIn;
import static com.zaltaza.wisdom.TestBackend.texts;
import static com.zaltaza.wisdom.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ycedu.wisdom.R;
import com.zaltaza.stub.StubServer;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.homework.activity.ChooseCourseActivity;
import com.zaltaza.wisdom.homework.activity.ChooseCourseByReleaseOthersActivity;
import com.zaltaza.wisdom.homework.activity.ChooseTimeActivity;
import com.zaltaza.wisdom.homework.activity.ChooseTimeForNewJobActivity;
import com.zaltaza.wisdom.homework.activity.DraftActivity;
import com.zaltaza.wisdom.homework.activity.DraftForNewJobActivity;
import com.zaltaza.wisdom.homework.activity.EditHomeWorkActivity;
import com.zaltaza.wisdom.homework.activity.EditHomeWorkForNewJobActivity;
import com.zaltaza.wisdom.homework.activity.HomeWorkDetailActivity;
import com.zaltaza.wisdom.homework.activity.HomeWorkHomePageActivity;
import com.zaltaza.wisdom.homework.activity.JobFeedBackActivity;
import com.zaltaza.wisdom.homework.activity.ReleaseFailActivity;
import com.zaltaza.wisdom.homework.activity.ReleaseSuccessActivity;
import com.zaltaza.wisdom.homework.activity.ReleaseSuccessActivity2;
import com.zaltaza.wisdom.homework.activity.ReleaseTaskActivity;
import com.zaltaza.wisdom.homework.model.ChooseChangeEvent;
import com.zaltaza.wisdom.homework.model.HomeWorkHomePageListInfo;
import com.zaltaza.wisdom.homework.model.SaveTaskInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TeacherHomeworkTest {

    /**
     * Rows put into, or found in, the stub tables during a test. This includes rows the app itself
     * created that task() located, so tearDown deletes those too.
     */
    private final List<JsonObject> added = new ArrayList<>();
    /**
     * Released tasks moved out of hwTasks by the released-list test so its own rows come first;
     * tearDown puts them back.
     */
    private final List<JsonElement> stashed = new ArrayList<>();

    @Before
    public void setUp() {
        // The backend must be reset before signIn, because signIn goes through server().
        TestBackend.setUp();
        signIn("teacher");
    }

    @After
    public void tearDown() {
        // Stashed rows are added back first, then every added row is removed.
        for (JsonElement row : stashed) {
            server().table("hwTasks").add(row);
        }
        for (JsonObject row : added) {
            // added mixes task rows and student-task rows, so each row is tried against both
            // tables.
            for (String table : new String[]{"hwTasks", "hwStuTasks"}) {
                server().table(table).remove(row);
            }
        }
    }

    static void idle() {
        // Runs every queued main-looper task, so click handlers and posted callbacks have taken
        // effect before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity a started, built as the app starts it. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // A one-element array lets the lambda store the intent, since a lambda may only capture
        // effectively final locals.
        Intent[] intent = new Intent[1];
        // Polls through until because the start can come after a backend reply rather than inside
        // the click.
        until(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        // Builds the screen from the captured intent, so it receives exactly the extras the app
        // passed.
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** The row view at position, laid out. */
    static View row(RecyclerView list, int position) {
        idle();
        // An exact 1080x5000 layout gives every row of these short lists a view holder.
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, and
        // reading itemView from null would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static CheckBox box(RecyclerView classes, int position) {
        return row(classes, position).findViewById(R.id.chooseClass_CheckBox);
    }

    static int count(RecyclerView list) {
        // Returns 0 while the list or its adapter is missing, so until conditions can poll before
        // the screen has bound its data.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static void clickRight(Activity activity) {
        activity.findViewById(R.id.title_bar_right).performClick();
        idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks today in the deadline picker and presses 发布. */
    static void pickTodayAndRelease(Activity chooseTime) {
        chooseTime.findViewById(R.id.chooseTime).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        clickRight(chooseTime);
    }

    /** Picks the item of the editor's add menu and plays the device's app that item opens. */
    private static void addAccessory(Activity editor, int item, String action, byte[] bytes) {
        editor.findViewById(R.id.homeWork_addImg).performClick();
        idle();
        // Item 0 of the add menu is the photo entry and item 1 the voice entry, as compose uses
        // them; capture then answers the launched app with bytes.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
        TestBackend.capture(editor, action, bytes);
    }

    /** Writes a job in the editor, optionally with a photo and a voice recording, and finishes it into the screen that opened it. */
    static void compose(Activity owner, Class<? extends Activity> editorType, String text, boolean photo) {
        Activity editor = next(owner, editorType);
        ((TextView) editor.findViewById(R.id.homeWork_edit)).setText("  ");
        clickRight(editor);
        assertEquals("请输入作业内容", toast());
        assertFalse(editor.isFinishing());
        if (photo) {
            addAccessory(editor, 0, MediaStore.ACTION_IMAGE_CAPTURE, "photo".getBytes());
            // The photo slot becomes visible only after the upload reply, hence the wait.
            until(() -> editor.findViewById(R.id.iv_rl1).getVisibility() == View.VISIBLE);
            addAccessory(editor, 1, MediaStore.Audio.Media.RECORD_SOUND_ACTION, "voice".getBytes());
            until(() -> editor.findViewById(R.id.editHomeWork_ll).getVisibility() == View.VISIBLE);
            // A capture that returns null bytes must make no backend call and must leave the
            // second photo slot hidden.
            int calls = server().calls().size();
            addAccessory(editor, 0, MediaStore.ACTION_IMAGE_CAPTURE, null);
            assertEquals(calls, server().calls().size());
            assertEquals(View.GONE, editor.findViewById(R.id.iv_rl2).getVisibility());
        }
        ((TextView) editor.findViewById(R.id.homeWork_edit)).setText(text);
        clickRight(editor);
        // Valid content finishes the editor; its result still has to be delivered to the owner by
        // hand below.
        assertTrue(editor.isFinishing());
        // If the owner started nothing for a result, an empty Intent is used as the request key
        // instead.
        Intent started = shadowOf(owner).peekNextStartedActivityForResult() == null ? new Intent()
                : shadowOf(owner).getNextStartedActivityForResult().intent;
        // Hands the editor's result code and data to the owner's onActivityResult, which is how
        // the job reaches the draft screen.
        shadowOf(owner).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle();
    }

    /**
     * Scans hwTasks for the first row whose serialized jobList contains content and returns it, or
     * null. The match is a substring, so "背诵课文" would also match a row holding "背诵课文第二段". The
     * found row is recorded in added so tearDown deletes it.
     */
    private JsonObject task(String content) {
        for (JsonElement e : server().table("hwTasks")) {
            JsonObject t = e.getAsJsonObject();
            if (t.getAsJsonArray("jobList").toString().contains(content)) {
                added.add(t);
                return t;
            }
        }
        return null;
    }

    @Test
    public void assignReleaseAndReleaseToOtherClasses() {
        HomeWorkHomePageActivity home = Robolectric.buildActivity(HomeWorkHomePageActivity.class).setup().get();
        home.findViewById(R.id.homeWork_zyht_bzzy_img).performClick();
        idle();
        ChooseCourseActivity course = next(home, ChooseCourseActivity.class);
        // Three rows load: row 0 is the "全部" box and rows 1 and 2 are classes.
        until(() -> count(course.findViewById(R.id.homeWork_chooseClass_recyclerView)) == 3);
        RecyclerView classes = course.findViewById(R.id.homeWork_chooseClass_recyclerView);
        assertEquals("全部", box(classes, 0).getText().toString());
        clickRight(course);
        assertEquals("请选择班级后再点击下一步", toast());
        // Ticking "全部" ticks every class; unticking row 2 then clears "全部" and leaves only the
        // class in row 1 selected.
        box(classes, 0).performClick();
        idle();
        assertTrue(box(classes, 2).isChecked());
        box(classes, 2).performClick();
        idle();
        assertFalse(box(classes, 0).isChecked());
        clickRight(course);

        DraftForNewJobActivity draft = next(course, DraftForNewJobActivity.class);
        clickRight(draft);
        assertEquals("请添加作业内容后再点击下一步", toast());
        draft.findViewById(R.id.homeWork_newHomeWork).performClick();
        idle();
        compose(draft, EditHomeWorkForNewJobActivity.class, "抄写生字", true);
        assertTrue(texts(draft.getWindow().getDecorView()).contains("抄写生字"));
        clickRight(draft);

        ChooseTimeForNewJobActivity time = next(draft, ChooseTimeForNewJobActivity.class);
        // The expected text includes the trailing spaces the screen renders after the class name.
        assertEquals("三年级一班    ", ((TextView) time.findViewById(R.id.homeWork_chooseTime_textView)).getText().toString());
        clickRight(time);
        assertEquals("请选择作业截止时间", toast());
        pickTodayAndRelease(time);
        ReleaseSuccessActivity success = next(time, ReleaseSuccessActivity.class);
        JsonObject task = task("抄写生字");
        assertNotNull(task);
        // releaseStatus 2 marks a released task and 1 a saved draft, as the draft tests show.
        assertEquals(2, task.get("releaseStatus").getAsInt());
        assertEquals("一班", task.get("className").getAsString());
        assertEquals("语文", task.get("courseName").getAsString());
        // The two accessories appear in capture order; fetching each URL back proves the photo and
        // voice bytes were uploaded.
        JsonArray files = task.getAsJsonArray("jobList").get(0).getAsJsonObject().getAsJsonArray("jobAccessoryList");
        assertEquals(2, files.size());
        assertEquals("photo", new String(TestBackend.fetch(files.get(0).getAsJsonObject().get("accessoryUrl").getAsString())));
        assertEquals("voice", new String(TestBackend.fetch(files.get(1).getAsJsonObject().get("accessoryUrl").getAsString())));

        success.findViewById(R.id.relative_releaseOtherClass).performClick();
        idle();
        ChooseCourseByReleaseOthersActivity others = next(success, ChooseCourseByReleaseOthersActivity.class);
        until(() -> count(others.findViewById(R.id.homeWork_chooseClass_recyclerView)) == 3);
        RecyclerView otherClasses = others.findViewById(R.id.homeWork_chooseClass_recyclerView);
        clickRight(others);
        assertEquals("请选择班级后再点击下一步", toast());
        box(otherClasses, 1).performClick();
        idle();
        clickRight(others);
        ChooseTimeForNewJobActivity time2 = next(others, ChooseTimeForNewJobActivity.class);
        pickTodayAndRelease(time2);
        next(time2, ReleaseSuccessActivity.class);
        // Releasing to another class stores a second task holding the same job, so two rows must
        // contain its text.
        int copies = 0;
        for (JsonElement e : server().table("hwTasks")) {
            copies += e.getAsJsonObject().getAsJsonArray("jobList").toString().contains("抄写生字") ? 1 : 0;
        }
        assertEquals(2, copies);
    }

    private static List<String> shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    @Test
    public void draftIsSavedShownEditedAndReleased() {
        HomeWorkHomePageActivity home = Robolectric.buildActivity(HomeWorkHomePageActivity.class).setup().get();
        RecyclerView drafts = home.findViewById(R.id.homeWork_zyht_recyclerView);
        // Waits for the first load so that the later refresh showing the new draft can be told
        // apart.
        until(() -> count(drafts) > 0);
        home.findViewById(R.id.homeWork_zyht_bzzy_img).performClick();
        idle();
        ChooseCourseActivity course = next(home, ChooseCourseActivity.class);
        until(() -> count(course.findViewById(R.id.homeWork_chooseClass_recyclerView)) == 3);
        box(course.findViewById(R.id.homeWork_chooseClass_recyclerView), 1).performClick();
        idle();
        clickRight(course);
        DraftForNewJobActivity draft = next(course, DraftForNewJobActivity.class);
        draft.findViewById(R.id.homeWork_newHomeWork).performClick();
        idle();
        compose(draft, EditHomeWorkForNewJobActivity.class, "背诵课文", false);
        // Going back from an unreleased draft asks whether to save it; confirming saves the task
        // with releaseStatus 1 and closes the screen.
        draft.onBackPressed();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.homeWork_dialog_confirm).performClick();
        until(draft::isFinishing);
        JsonObject task = task("背诵课文");
        assertEquals(1, task.get("releaseStatus").getAsInt());
        until(() -> ((TextView) row(drafts, 0).findViewById(R.id.content1)).getText().toString().equals("背诵课文"));

        row(drafts, 0).performClick();
        idle();
        DraftActivity edit = next(home, DraftActivity.class);
        RecyclerView jobs = edit.findViewById(R.id.homeWork_draft_recyclerView);
        row(jobs, 0).findViewById(R.id.homwWork_draft_edit).performClick();
        idle();
        compose(edit, EditHomeWorkActivity.class, "背诵课文第二段", false);
        assertEquals("背诵课文第二段", ((TextView) row(jobs, 0).findViewById(R.id.homwWork_draft_title)).getText().toString());
        clickRight(edit);
        ChooseTimeActivity time = next(edit, ChooseTimeActivity.class);
        pickTodayAndRelease(time);
        next(time, ReleaseSuccessActivity2.class);
        // task is the same JsonObject read before the release, so these checks show that the stub
        // edits the stored row in place.
        assertEquals(2, task.get("releaseStatus").getAsInt());
        assertEquals("背诵课文第二段", task.getAsJsonArray("jobList").get(0).getAsJsonObject().get("content").getAsString());
        // Once released, the task leaves the top of the draft list.
        until(() -> !((TextView) row(drafts, 0).findViewById(R.id.content1)).getText().toString().startsWith("背诵课文"));
    }

    @Test
    public void failedReleaseOpensTheFailureScreenAndKeepsTheDraft() {
        // Draft for class 2, which the stub answers with the "no students" failure. Its id 9101
        // keeps it apart from the seeded rows.
        JsonObject draftRow = JsonParser.parseString("{\"id\": 9101, \"userId\": \"u1\", \"courseId\": 1, \"courseCode\": \"YW\","
                + " \"courseName\": \"语文\", \"classId\": 2, \"gradeName\": \"三年级\", \"className\": \"二班\", \"releaseStatus\": 1,"
                + " \"jobList\": [{\"orderNum\": 1, \"content\": \"无人班级的作业\", \"type\": \"2\", \"jobAccessoryList\": []}]}").getAsJsonObject();
        server().table("hwTasks").add(draftRow);
        added.add(draftRow);
        HomeWorkHomePageActivity home = Robolectric.buildActivity(HomeWorkHomePageActivity.class).setup().get();
        RecyclerView drafts = home.findViewById(R.id.homeWork_zyht_recyclerView);
        until(() -> count(drafts) > 0);
        assertEquals("无人班级的作业", ((TextView) row(drafts, 0).findViewById(R.id.content1)).getText().toString());
        row(drafts, 0).performClick();
        idle();
        DraftActivity draft = next(home, DraftActivity.class);
        clickRight(draft);
        ChooseTimeActivity time = next(draft, ChooseTimeActivity.class);
        assertEquals("三年级二班", ((TextView) time.findViewById(R.id.homeWork_chooseTime_textView)).getText().toString());
        pickTodayAndRelease(time);
        ReleaseFailActivity fail = next(time, ReleaseFailActivity.class);
        assertEquals("该班级暂无学生,发布失败", toast());
        // The deadline screen stays open under the failure screen, and the draft keeps
        // releaseStatus 1.
        assertFalse(time.isFinishing());
        assertEquals(1, draftRow.get("releaseStatus").getAsInt());
        fail.findViewById(R.id.btn_republish).performClick();
        assertTrue(fail.isFinishing());
    }

    /**
     * Parses json, which may use single quotes, adds the row to table and records it for tearDown.
     */
    private JsonObject add(String table, String json) {
        JsonObject row = JsonParser.parseString(json).getAsJsonObject();
        server().table(table).add(row);
        added.add(row);
        return row;
    }

    @Test
    public void releasedListIsGroupedPagedAndFilteredAndOpensTheCheck() {
        // homework released by other tests is newer than this test's and would come first
        for (JsonElement task : server().table("hwTasks")) {
            JsonElement time = task.getAsJsonObject().get("releaseTime");
            // The time strings are fixed-width, so a string comparison orders them by time. Rows
            // are removed in a second loop so the table is not changed while it is being iterated.
            if (time != null && !time.isJsonNull() && time.getAsString().compareTo("2025-04-01 08:00:00") > 0) {
                stashed.add(task);
            }
        }
        for (JsonElement task : stashed) {
            server().table("hwTasks").remove(task);
        }
        // Four released tasks, one per month, with task i released in month i. Only task 4 belongs
        // to class 2; the others belong to class 1.
        for (int i = 1; i <= 4; i++) {
            add("hwTasks", "{'id': " + (9200 + i) + ", 'userId': 'u1', 'courseId': 1, 'courseName': '语文', 'classId': " + (i == 4 ? 2 : 1)
                    + ", 'gradeName': '三年级', 'className': '" + (i == 4 ? "二班" : "一班") + "', 'recoveryTime': '2030-01-01 23:59:59',"
                    + " 'releaseStatus': 2, 'releaseTime': '2025-0" + i + "-01 08:00:00',"
                    + " 'jobList': [{'id': '920" + i + "-1', 'orderNum': 1, 'content': '练习" + i + "', 'type': '1', 'jobAccessoryList': []}]}");
        }
        // Two student copies of task 9204. The first is submitted with a voice answer keyed by job
        // id 9204-1; the second is unread and unsubmitted, which gives a submitted count of 1 out
        // of 2.
        JsonObject submitted = add("hwStuTasks", "{'stuTaskId': 'st9204', 'taskId': 9204, 'stuId': 'u3', 'readStatus': 1, 'submitStatus': 2,"
                + " 'checkStatus': 0, 'hintStatus': 1, 'stuJobs': {'9204-1': [{'accessoryType': 2, 'accessoryUrl': 'v1', 'name': 'voice.amr'}]}}");
        add("hwStuTasks", "{'stuTaskId': 'st9204b', 'taskId': 9204, 'stuId': 'u3', 'readStatus': 0, 'submitStatus': 1,"
                + " 'checkStatus': 0, 'hintStatus': 1, 'stuJobs': {}}");

        ReleaseTaskActivity released = Robolectric.buildActivity(ReleaseTaskActivity.class).setup().get();
        RecyclerView list = released.findViewById(R.id.homeWork_releaseTask);
        until(() -> count(list) > 0);
        // The list is grouped: position 0 is the date header of the newest task, and position 1 is
        // that task's row.
        assertEquals("2025-04-01 08:00", ((TextView) row(list, 0).findViewById(R.id.tv_time)).getText().toString());
        assertEquals("已提交 1/2", ((TextView) row(list, 1).findViewById(R.id.tv_submit)).getText().toString());
        // The first page stops before the oldest task; laying the list out again inside until
        // triggers the next page.
        List<String> page1 = shown(released);
        assertTrue(page1.contains("2025-02-01 08:00"));
        assertFalse(page1.contains("2025-01-01 08:00"));
        until(() -> {
            row(list, 0);
            return shown(released).contains("2025-01-01 08:00");
        });

        // the class options come with a request of their own
        until(() -> ReflectionHelpers.getField(released, "classList") != null);
        released.findViewById(R.id.homeWork_releaseTask_class).performClick();
        idle();
        // The filter opens a popup whose list has three options; position 2 picks class 2.
        RecyclerView classes = shadowOf(released.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.chooseClassPopWindow);
        assertEquals(3, count(classes));
        row(classes, 2).performClick();
        // Filtering to class 2 leaves only task 4's header and row, so fewer than four entries
        // remain.
        until(() -> row(list, 0).findViewById(R.id.tv_time) != null && count(list) < 4);
        assertEquals("2025-04-01 08:00", ((TextView) row(list, 0).findViewById(R.id.tv_time)).getText().toString());
        assertEquals("三年级二班", ((TextView) released.findViewById(R.id.homeWork_releaseTask_txtCLass)).getText().toString());
        assertFalse(shown(released).contains("三年级一班"));

        // A date header opens nothing, while the task row under it opens the detail screen.
        row(list, 0).performClick();
        idle();
        assertNull(shadowOf(released).peekNextStartedActivity());
        row(list, 1).performClick();
        idle();
        HomeWorkDetailActivity detail = next(released, HomeWorkDetailActivity.class);
        until(() -> shown(detail).contains("已读 1人"));
        assertTrue(shown(detail).containsAll(java.util.Arrays.asList("未读 1人", "李小明(李家长)", "已提交", "1.练习4")));
        // Pressing check opens feedback for that student task and marks it checked, both in the
        // stub row and in the row's label.
        row(detail.findViewById(R.id.rv_read), 0).findViewById(R.id.homeWork_detail_check).performClick();
        idle();
        JobFeedBackActivity feedback = next(detail, JobFeedBackActivity.class);
        assertEquals("st9204", feedback.getIntent().getStringExtra("stuTaskId"));
        assertEquals(1, submitted.get("checkStatus").getAsInt());
        assertEquals("已检查", ((TextView) row(detail.findViewById(R.id.rv_read), 0).findViewById(R.id.homeWork_detail_submit)).getText().toString());
    }

    @Test
    public void draftScreensOpenWithoutTheirTaskOrWithItsJobs() {
        // Without extras the draft screen has no jobs, so the next step is refused, and the left
        // title button closes it.
        DraftActivity draft = Robolectric.buildActivity(DraftActivity.class).setup().get();
        clickRight(draft);
        assertEquals("请添加作业内容后再点击下一步", toast());
        draft.findViewById(R.id.title_bar_left).performClick();
        assertTrue(draft.isFinishing());

        ChooseTimeActivity time = Robolectric.buildActivity(ChooseTimeActivity.class).setup().get();
        // Releasing from a deadline screen that has no task goes to the failure screen with the
        // stub's "task does not exist" message.
        pickTodayAndRelease(time);
        next(time, ReleaseFailActivity.class);
        assertEquals("作业不存在", toast());

        SaveTaskInfo.JobListBean job = new SaveTaskInfo.JobListBean();
        job.setContent("预习第二课");
        job.setType("2");
        job.setJobAccessoryList(new ArrayList<>());
        SaveTaskInfo task = new SaveTaskInfo();
        task.setJobList(new ArrayList<>(Collections.singletonList(job)));
        // A saveTaskInfo extra carrying one job must hide the no-data view.
        DraftForNewJobActivity withJob = Robolectric.buildActivity(DraftForNewJobActivity.class,
                new Intent().putExtra("saveTaskInfo", task)).setup().get();
        assertEquals(View.GONE, withJob.findViewById(R.id.homeWork_draft_noData).getVisibility());
    }

    /**
     * Route of the draft-list request, used to fail it or to intercept it in the stub.
     */
    private static final String DRAFTS = "api/openApi/zy/task/getUnReleaseTaskList";

    /**
     * Reads the adapter's data rather than the views, so it works without layout. It returns ""
     * for a draft with no jobs, and the data must hold at least one row.
     */
    private static String firstDraft(RecyclerView list) {
        HomeWorkHomePageListInfo.RowsBean row = (HomeWorkHomePageListInfo.RowsBean)
                ((BaseQuickAdapter) list.getAdapter()).getData().get(0);
        return row.getJobList().isEmpty() ? "" : row.getJobList().get(0).getContent();
    }

    @Test
    public void draftListComesBackAfterAFailureAndRefreshesInPageOrder() throws InterruptedException {
        HomeWorkHomePageActivity[] home = new HomeWorkHomePageActivity[1];
        // While the route fails, the first load must report the failure and still re-enable
        // pull-to-refresh, which shows that loading ended.
        TestBackend.failing(DRAFTS, () -> {
            home[0] = Robolectric.buildActivity(HomeWorkHomePageActivity.class).setup().get();
            until(() -> "请求失败".equals(toast()));
        });
        SwipeRefreshLayout pull = home[0].findViewById(R.id.homeWork_zyht_refreshLayout);
        RecyclerView list = home[0].findViewById(R.id.homeWork_zyht_recyclerView);
        assertTrue(pull.isEnabled());
        for (int i = 1; i <= 10; i++) {
            // Ten drafts with ids 9401 to 9410 and contents "草稿1" to "草稿10"; after a refresh the
            // tenth comes first.
            add("hwTasks", "{'id': " + (9400 + i) + ", 'userId': 'u1', 'courseId': 1, 'courseName': '语文', 'classId': 1,"
                    + " 'gradeName': '三年级', 'className': '一班', 'releaseStatus': 1,"
                    + " 'jobList': [{'orderNum': 1, 'content': '草稿" + i + "', 'type': '2', 'jobAccessoryList': []}]}");
        }
        home[0].onRefresh();
        until(() -> count(list) > 0 && firstDraft(list).equals("草稿10"));

        // a pull while the next page is on its way, whose answer comes first
        StubServer.Handler drafts = server().route(DRAFTS, null);
        CountDownLatch nextPage = new CountDownLatch(1);
        // Holds page-1 replies back 300 ms and signals once a later page is asked for. The page-2
        // answer to the load-more therefore arrives before the pull's page-1 answer.
        server().route(DRAFTS, req -> {
            if (req.getInt("page", 1) == 1) {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            } else {
                nextPage.countDown();
            }
            return drafts.handle(req);
        });
        try {
            home[0].onLoadMoreRequested();
            // The 10-second bound makes a missing page-2 request fail the test instead of hanging.
            assertTrue(nextPage.await(10, TimeUnit.SECONDS));
            home[0].onRefresh();
            // The pull is enabled again only after the refresh has finished.
            until(pull::isEnabled);
        } finally {
            // Restored even when an assertion fails, so the delaying wrapper never outlives this
            // block.
            server().route(DRAFTS, drafts);
        }
        // The earlier page-2 answer must not be left ahead of page 1.
        assertEquals("草稿10", firstDraft(list));

        // a draft whose jobs are all gone takes the first row
        assertEquals("草稿10", ((TextView) row(list, 0).findViewById(R.id.content1)).getText().toString());
        // Task 9411 has an empty jobList; as the newest draft it takes row 0, with an empty title.
        add("hwTasks", "{'id': 9411, 'userId': 'u1', 'courseId': 1, 'courseName': '语文', 'classId': 1,"
                + " 'gradeName': '三年级', 'className': '一班', 'releaseStatus': 1, 'jobList': []}");
        home[0].onRefresh();
        until(() -> firstDraft(list).isEmpty());
        assertEquals("", ((TextView) row(list, 0).findViewById(R.id.content1)).getText().toString());
    }

    @Test
    public void failedCourseOrClassListIsToldAndEndsTheLoading() {
        TestBackend.failing("api/openApi/zy/task/getCourseList", () -> {
            Robolectric.buildActivity(ChooseCourseActivity.class).setup();
            until(() -> "请求失败".equals(toast()));
            // A failed course list must also close the loading dialog.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        });
        // Clears the earlier toast so the next wait can only be satisfied by the class-list
        // failure.
        ShadowToast.reset();
        TestBackend.failing("api/openApi/zy/task/getClassList", () -> {
            Robolectric.buildActivity(ChooseCourseActivity.class).setup();
            until(() -> "请求失败".equals(toast()));
        });
    }

    /** Lays list out on a screen that holds its first row only. */
    private static void firstRowOnly(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1);
    }

    @Test
    public void classRowsOffTheScreenAreTickedAndCleared() {
        ChooseCourseActivity course = Robolectric.buildActivity(ChooseCourseActivity.class).setup().get();
        until(() -> count(course.findViewById(R.id.homeWork_chooseClass_recyclerView)) == 3);
        RecyclerView classes = course.findViewById(R.id.homeWork_chooseClass_recyclerView);
        firstRowOnly(classes);
        // Ticks "全部" while rows 1 and 2 have no views; box then lays everything out and finds row
        // 2 ticked, so the tick is kept in the data.
        classes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chooseClass_CheckBox).performClick();
        idle();
        assertTrue(box(classes, 2).isChecked());
        clickRight(course);
        // The next step carries the two ticked classes and not the "全部" row.
        assertEquals(2, ((SaveTaskInfo) TestBackend.nextStarted().getSerializableExtra("saveTaskInfo")).getClassList().size());

        firstRowOnly(classes);
        // A "choose" ChooseChangeEvent clears every tick, including those of rows that were off
        // screen.
        EventBus.getDefault().post(new ChooseChangeEvent("choose"));
        assertFalse(box(classes, 0).isChecked());
        assertFalse(box(classes, 2).isChecked());
    }
}
