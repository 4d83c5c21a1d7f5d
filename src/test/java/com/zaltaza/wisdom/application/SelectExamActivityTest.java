/*
 * Robolectric tests for the exam list opened from 考阅, run as the signed-in teacher u1. The list is
 * loaded from the gateway path passed as the "requestUrl" extra. exams builds the screen for a
 * given teacher id. opens clicks one button inside an exam's row and reports which web page, if
 * any, was started. The tests cover the score and report links, an exam without a report, an empty
 * result, and a load finishing while the screen is stopped.
 */
package com.zaltaza.wisdom.application;

import static com.zaltaza.wisdom.TestBackend.texts;
import static com.zaltaza.wisdom.TestBackend.until;
import static com.zaltaza.wisdom.application.Views.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.application.activity.BackWebActivity;
import com.zaltaza.wisdom.application.activity.SelectExamActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectExamActivityTest {

    @Before
    public void setUp() {
        TestBackend.setUp();
        TestBackend.signIn("teacher");
    }

    private static View exams(String teacherId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectExamActivity.class)
                .putExtra("requestUrl", "api/openApi/gateway/getYcKaoYueTeacherList?teacherId=" + teacherId);
        return Robolectric.buildActivity(SelectExamActivity.class, intent).setup().get().findViewById(R.id.recyclerView);
    }

    /**
     * Returns the started class name and "url" extra joined by a space, so one assertEquals checks
     * both. It returns null when the click started nothing.
     */
    private static String opens(View list, String exam, int button) {
        Views.row(list, exam).findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = started();
        return intent == null ? null : intent.getComponent().getClassName() + " " + intent.getStringExtra("url");
    }

    @Test
    public void examsOfTheRequestUrlOpenTheirScoreAndReportPages() {
        View list = exams("u1");
        until(() -> texts(list).contains("三年级第一次月考"));
        // An exam of another grade is checked to be absent from the list for this request.
        assertFalse(texts(list).contains("四年级期中考试"));
        String web = BackWebActivity.class.getName();
        // Both buttons of the same exam lead to BackWebActivity, one to the exam's score page and
        // one to its report page.
        assertEquals(web + " https://web.school.example/exam/e1/score", opens(list, "三年级期中考试", R.id.iv_gradeList));
        assertEquals(web + " https://web.school.example/exam/e1/report", opens(list, "三年级期中考试", R.id.iv_gradeReport));
        // An exam without a report starts nothing and only shows the empty-data toast.
        assertEquals(null, opens(list, "三年级第一次月考", R.id.iv_gradeReport));
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void examsLeftWhileLoadingAreShownOnReturn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectExamActivity.class)
                .putExtra("requestUrl", "api/openApi/gateway/getYcKaoYueTeacherList?teacherId=u1");
        ActivityController<SelectExamActivity> page = Robolectric.buildActivity(SelectExamActivity.class, intent);
        // The screen is set up, paused and stopped inside the answerAfter callback for the list
        // request, then restarted. The list must still be filled after the return.
        TestBackend.answerAfter("api/openApi/gateway/getYcKaoYueTeacherList", () -> page.setup().pause().stop());
        page.restart().resume();
        View list = page.get().findViewById(R.id.recyclerView);
        until(() -> texts(list).contains("三年级第一次月考"));
    }

    @Test
    public void noExamsShowTheEmptyView() {
        // Teacher id u9 has no exams, so the list ends up showing the empty text.
        View list = exams("u9");
        until(() -> texts(list).contains("暂无数据"));
    }
}
