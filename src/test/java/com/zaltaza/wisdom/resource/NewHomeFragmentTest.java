/*
 * Tests the app grid on the main screen's resource tab. open signs in, starts MainActivity, waits
 * for the resource fragment and then for the list to have items, and stores the view and list in
 * fields for the test. tap clicks an app by its text and asserts which screen starts. A parent
 * sees the banner and grouped apps, each opening its screen or a refusal toast; a teacher also
 * gets homework, data analysis and an encrypted evaluation link.
 */
package com.zaltaza.wisdom.resource;

import static com.zaltaza.wisdom.TestBackend.server;
import static com.zaltaza.wisdom.TestBackend.signIn;
import static com.zaltaza.wisdom.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.MainActivity;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.application.activity.BackWebActivity;
import com.zaltaza.wisdom.application.activity.LiveWebActivity;
import com.zaltaza.wisdom.application.activity.SelectSubjectActivity;
import com.zaltaza.wisdom.application.activity.ThirdPartWebActivity;
import com.zaltaza.wisdom.homework.activity.HomeWorkHomePageActivity;
import com.zaltaza.wisdom.utils.AESUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewHomeFragmentTest {

    /**
     * Set by open; null until it has run.
     */
    private View home;
    private RecyclerView apps;

    @Before
    public void setUp() {
        TestBackend.setUp();
    }

    private void open(String account) {
        signIn(account);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.RESOURCE_FRAGMENT_TAG) != null);
        home = main.getSupportFragmentManager().findFragmentByTag(MainActivity.RESOURCE_FRAGMENT_TAG).getView();
        apps = (RecyclerView) home.findViewById(R.id.recyclerView);
        // Waits until the grid has items, so Rows reads a filled list.
        until(() -> apps.getAdapter().getItemCount() > 0);
    }

    /** Taps the app and returns the screen it opens. */
    private Intent tap(String app, Class<?> screen) {
        Rows.click(apps, app);
        Intent next = TestBackend.nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void parentSeesBannerAndGroupedAppsAndEachAppOpensItsScreen() {
        // Extra app with an empty url, given role 2 so the parent test can tap it; it must be
        // added before open loads the list.
        JsonObject unopened = new JsonObject();
        unopened.addProperty("id", 10);
        unopened.addProperty("name", "直播预告");
        unopened.addProperty("url", "");
        unopened.addProperty("group", "校园服务");
        unopened.add("roles", new Gson().toJsonTree(new String[] {"2"}));
        server().table("homeApps").add(unopened);
        try {
            open("parent");
        } finally {
            // Removed right after loading; the shown list already holds it.
            server().table("homeApps").remove(unopened);
        }
        // Two indicator points under the banner.
        assertEquals(2, ((ViewGroup) home.findViewById(R.id.ll_points)).getChildCount());
        List<List<String>> rows = Rows.of(apps);
        assertEquals(Arrays.asList(Arrays.asList("教学资源"), Arrays.asList("资源平台"), Arrays.asList("提分指南"),
                Arrays.asList("直播课堂"), Arrays.asList("教学管理"), Arrays.asList("数据分析")), rows.subList(0, 6));
        // Homework is absent for the parent, while the teacher test taps it.
        assertFalse(rows.contains(Arrays.asList("作业")));

        ViewPager pages = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        // The first banner page opens its news link.
        pages.getChildAt(0).performClick();
        assertEquals("https://web.example/news/1", TestBackend.nextStarted().getStringExtra("url"));

        tap("资源平台", ResourceDataActivity.class);
        // The subject picker receives two courses.
        assertEquals(2, tap("提分指南", SelectSubjectActivity.class).getParcelableArrayListExtra("courseList").size());
        assertEquals("https://live.example/room/1", tap("直播课堂", LiveWebActivity.class).getStringExtra("url"));
        assertEquals("https://web.example/notice", tap("校园通知", BackWebActivity.class).getStringExtra("url"));
        assertEquals("https://third.example/class", tap("第三方课堂", ThirdPartWebActivity.class).getStringExtra("url"));
        assertEquals("https://web.example/growth?userId=u2", tap("成长档案", BackWebActivity.class).getStringExtra("url"));

        // A refused app gives the role toast, an app with an empty url gives the not-open toast,
        // and tapping the group header starts nothing.
        Rows.click(apps, "数据分析");
        assertEquals("当前角色无法查看数据分析", ShadowToast.getTextOfLatestToast());
        Rows.click(apps, "直播预告");
        assertEquals("该功能未开放，敬请期待", ShadowToast.getTextOfLatestToast());
        Rows.click(apps, "教学资源");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void teacherOpensHomeworkAnalysisAndTheEncryptedLink() throws Exception {
        open("teacher");
        tap("作业", HomeWorkHomePageActivity.class);
        assertEquals("https://web.example/analysis?userId=u1", tap("数据分析", BackWebActivity.class).getStringExtra("url"));
        // The expected link is built the same way the screen must build it: userId encrypted with
        // AESUtil, then URL-encoded as UTF-8, with from=app appended.
        String encrypted = URLEncoder.encode(AESUtil.encrypt("u1", "YOUR_AES_KEY_16B"), "utf-8");
        assertEquals("https://web.example/evaluate?userId=" + encrypted + "&from=app",
                tap("综合评价", BackWebActivity.class).getStringExtra("url"));
    }
}
