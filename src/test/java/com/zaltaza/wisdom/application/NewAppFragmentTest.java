/*
 * Robolectric tests that open the main screen's app tab for teacher, parent, parent2 and student
 * accounts against TestBackend, tap app rows, and check which activity each row starts and the
 * extras it carries. appTab prepares the screen: sign in, build MainActivity, wait for its
 * resource fragment, switch to the app tab, wait for both lists, then empty the started-activity
 * queue. assertOpens and the direct tapRow plus started() pairs rely on that empty queue, so each
 * assertion sees only the intents fired by its own tap. chooseTab switches the tab strip and waits
 * for a row known to belong to the new tab.
 */
package com.zaltaza.wisdom.application;

import static com.zaltaza.wisdom.TestBackend.signIn;
import static com.zaltaza.wisdom.TestBackend.texts;
import static com.zaltaza.wisdom.TestBackend.until;
import static com.zaltaza.wisdom.application.Views.started;
import static com.zaltaza.wisdom.application.Views.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.MainActivity;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.application.activity.BackWebActivity;
import com.zaltaza.wisdom.application.activity.LiveWebActivity;
import com.zaltaza.wisdom.application.activity.NetDiskActivity;
import com.zaltaza.wisdom.application.activity.ParentClassActivity;
import com.zaltaza.wisdom.application.activity.SelectSubjectActivity;
import com.zaltaza.wisdom.application.activity.ThirdPartWebActivity;
import com.zaltaza.wisdom.application.model.CouseListBean;
import com.zaltaza.wisdom.clock.activity.ParentPunchActivity;
import com.zaltaza.wisdom.clock.activity.TeacherHistoryActivity;
import com.zaltaza.wisdom.homework.activity.HomeWorkHomePageActivity;
import com.zaltaza.wisdom.mine.activity.StudentFileListActivity;
import com.zaltaza.wisdom.resource.ScanQrCodeActivityTest;
import com.zaltaza.wisdom.resource.activity.ScanQrCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The tall display qualifier lets the RecyclerViews bind more rows as child views, and Views.row
 * can only find rows that exist and are shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class NewAppFragmentTest {

    @Before
    public void setUp() {
        TestBackend.setUp();
    }

    /** Opens Main for the account, switches to the app tab and waits for its two lists. */
    private View appTab(String account, String lastApp) {
        signIn(account);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The app tab is clicked only after the resource fragment is attached, so the tab switch
        // happens on a fully set-up main screen.
        until(() -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.RESOURCE_FRAGMENT_TAG) != null);
        main.findViewById(R.id.app_main).performClick();
        View tab = main.findViewById(R.id.fl_act_main);
        // Waiting for both labels covers either list loading last: "家校" is a tab label and lastApp
        // is a row that the caller knows is slow to appear.
        until(() -> texts(tab).contains("家校") && texts(tab).contains(lastApp));
        // Drains the intents started while the screen was set up, so the next started() returns
        // only what a tap launched.
        started();
        return tab;
    }

    /**
     * Taps the row labelled app, then requires the last started intent to target screen and to
     * carry url as its "url" extra. A null url means the extra must be absent; if nothing was
     * started, getComponent on null fails the test.
     */
    private void assertOpens(View tab, String app, Class<?> screen, String url) {
        tapRow(tab, app);
        Intent intent = started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
    }

    private void chooseTab(View tab, String name, String shows) {
        TestBackend.click(tab, name);
        until(() -> texts(tab).contains(shows));
    }

    @Test
    public void teacherSeesTheTabAppsAndTeachingListAndOpensEach() {
        View tab = appTab("teacher", "考阅");
        List<String> shown = texts(tab);
        // The tab labels and the default tab's rows that a teacher must see.
        for (String text : new String[]{"常用", "教学", "家校", "云盘", "直播课堂", "教育资讯", "教学管理", "备课", "教研", "成绩管理"}) {
            assertTrue(text, shown.contains(text));
        }
        // The parent-only class and the teaching tab's timetable must not appear on a teacher's
        // default tab.
        assertFalse(shown.contains("家长课堂"));
        assertFalse(shown.contains("课表"));

        assertOpens(tab, "直播课堂", LiveWebActivity.class, "https://live.school.example/room/301");
        assertOpens(tab, "教育资讯", ThirdPartWebActivity.class, "https://news.edu.example/today");
        assertOpens(tab, "备课", BackWebActivity.class, "https://web.school.example/prepare");
        assertOpens(tab, "云盘", NetDiskActivity.class, null);
        // 考阅 passes a gateway path as "requestUrl" rather than "url", with the signed-in teacher's
        // id u1 appended. SelectExamActivityTest builds the same path.
        tapRow(tab, "考阅");
        assertEquals("api/openApi/gateway/getYcKaoYueTeacherList?teacherId=u1",
                started().getStringExtra("requestUrl"));

        // Switching to the teaching tab replaces the list, so a default-tab row such as 云盘
        // disappears.
        chooseTab(tab, "教学", "课表");
        assertFalse(texts(tab).contains("云盘"));
        assertOpens(tab, "课表", BackWebActivity.class, "https://web.school.example/timetable");

        chooseTab(tab, "家校", "打卡");
        // On the home-school tab the teacher's 打卡 leads to the history screen; the parent test
        // expects ParentPunchActivity for the same row.
        tapRow(tab, "打卡");
        assertEquals(TeacherHistoryActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void parentGetsTheParentAppsWithTheirScreens() {
        View tab = appTab("parent", "成长档案");
        assertTrue(texts(tab).contains("家校共育"));
        assertFalse(texts(tab).contains("备课"));
        tapRow(tab, "家长课堂");
        assertEquals(ParentClassActivity.class.getName(), started().getComponent().getClassName());

        // The parent's 提分指南 hands SelectSubjectActivity a parcelable list of three courses, whose
        // URLs are built on the test server's base URL.
        chooseTab(tab, "教学", "提分指南");
        tapRow(tab, "提分指南");
        Intent intent = started();
        assertEquals(SelectSubjectActivity.class.getName(), intent.getComponent().getClassName());
        ArrayList<CouseListBean> courses = intent.getParcelableArrayListExtra("courseList");
        assertEquals(3, courses.size());
        assertEquals(TestBackend.server().url() + "files/academic?course=k1", courses.get(0).getUrl());

        chooseTab(tab, "家校", "作业");
        tapRow(tab, "作业");
        assertEquals(HomeWorkHomePageActivity.class.getName(), started().getComponent().getClassName());
        tapRow(tab, "打卡");
        assertEquals(ParentPunchActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void growthArchiveOpensTheUsersOrTheChildsPageByRole() {
        // Traced by role: the teacher's link ends in "%", the student's link ends in the student's
        // own id u3, and a parent with a single child gets that child's id u3 directly.
        String url = "https://web.school.example/growth?studentId=";
        assertOpens(appTab("teacher", "成长档案"), "成长档案", BackWebActivity.class, url + "%");
        assertOpens(appTab("student", "成长档案"), "成长档案", BackWebActivity.class, url + "u3");
        tapRow(appTab("parent", "成长档案"), "成长档案");
        // The parent's link is read with TestBackend.nextStarted rather than Views.started.
        assertEquals(url + "u3", TestBackend.nextStarted().getStringExtra("url"));

        // parent2 gets a picker instead of a page. The picker is built from the intent it was
        // started with, and tapping one listed child opens the page with that child's id u6.
        tapRow(appTab("parent2", "成长档案"), "成长档案");
        Intent picker = TestBackend.nextStarted();
        assertEquals(StudentFileListActivity.class.getName(), picker.getComponent().getClassName());
        StudentFileListActivity list = Robolectric.buildActivity(StudentFileListActivity.class, picker).setup().get();
        // Lets the picker's queued loading work run before its rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = list.getWindow().getDecorView();
        assertTrue(texts(root).contains("李小明"));
        assertOpens(root, "李小红", BackWebActivity.class, url + "u6");
    }

    @Test
    public void dataAnalysisCarriesTheTeachersIdAndRefusesAParent() {
        // The teacher's analysis link carries the teacher's userId u1. For a parent the same row
        // only shows a toast and starts nothing, which assertNull on started() proves.
        assertOpens(appTab("teacher", "数据分析"), "数据分析", BackWebActivity.class,
                "https://web.school.example/analysis?userId=u1");
        tapRow(appTab("parent", "数据分析"), "数据分析");
        assertEquals("当前角色无法查看数据分析", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void scanAsksForTheCameraThenOpensTheScannerWhoseLinkOpensInTheWebScreen() throws Exception {
        // The first tap without camera permission produces only the permission-request intent that
        // Robolectric records. After the permission is granted, the second tap starts the scanner.
        View tab = appTab("teacher", "扫一扫");
        tapRow(tab, "扫一扫");
        Intent ask = started();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        assertEquals(Manifest.permission.CAMERA, ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tapRow(tab, "扫一扫");
        Intent intent = started();
        assertEquals(ScanQrCodeActivity.class.getName(), intent.getComponent().getClassName());
        ScanQrCodeActivity scan = Robolectric.buildActivity(ScanQrCodeActivity.class, intent).setup().get();
        // ScanQrCodeActivityTest.photograph is handed the scanner, the next intent the scanner
        // itself started, and a link. The scanner is then expected to open that link in
        // BackWebActivity.
        ScanQrCodeActivityTest.photograph(scan, shadowOf(scan).getNextStartedActivity(), "https://web.example/class/join?id=7");
        Intent web = shadowOf(scan).getNextStartedActivity();
        assertEquals(BackWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://web.example/class/join?id=7", web.getStringExtra("url"));
    }
}
