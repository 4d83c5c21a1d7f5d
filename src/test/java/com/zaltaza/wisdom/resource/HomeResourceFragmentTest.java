/*
 * Tests the resource home fragment on its own inside a bare FragmentActivity. Grade and course are
 * set in preferences, then the list is expected to settle at eight rows: banner, subject rows, a
 * recommendation header and recommendations. Tapping a recommendation opens the web preview with
 * the file's link.
 */
package com.zaltaza.wisdom.resource;

import static com.zaltaza.wisdom.TestBackend.signIn;
import static com.zaltaza.wisdom.TestBackend.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.application.activity.BackWebActivity;
import com.zaltaza.wisdom.resource.fragment.HomeResourceFragment;
import com.zaltaza.wisdom.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeResourceFragmentTest {

    @Before
    public void setUp() {
        TestBackend.setUp();
    }

    @Test
    public void showsBannerSubjectsAndRecommendationsAndARecommendationOpensItsPreview() {
        signIn("student");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Grade and course are saved before the fragment is added, since its loading happens after
        // it attaches.
        SPUtils.put(host, "gradeId", "3");
        SPUtils.put(host, "courseId", "k2");
        HomeResourceFragment home = new HomeResourceFragment();
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView list = (RecyclerView) home.getView().findViewById(R.id.recyclerView);
        until(() -> Rows.of(list).size() == 8);
        List<List<String>> rows = Rows.of(list);
        ViewGroup banner = (ViewGroup) list.getChildAt(0).findViewById(R.id.banner);
        // The banner's first child holds two pages.
        assertEquals(2, ((ViewGroup) banner.getChildAt(0)).getChildCount());
        // Row 1 and row 2 each list one subject with its topics, in this order.
        assertEquals(Arrays.asList("语文：古诗专题、阅读专题"), rows.get(1));
        assertEquals(Arrays.asList("数学：口算专题"), rows.get(2));
        assertEquals(Arrays.asList("推荐 · 数学"), rows.get(3));
        // Rows 4 to 6 are the recommendations, in this order, and the first one is tapped below.
        assertEquals(Arrays.asList("乘法口诀视频", "两位数加法口算", "图形的认识"),
                Arrays.asList(rows.get(4).get(0), rows.get(5).get(0), rows.get(6).get(0)));

        Rows.click(list, "乘法口诀视频");
        Intent web = TestBackend.nextStarted();
        assertEquals(BackWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://res.example/files/109.mp4", web.getStringExtra("url"));
    }
}
