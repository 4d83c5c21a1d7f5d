/*
 * Robolectric test that the first-run guide hands over to login from its last page. It opens the
 * guide, jumps its three-page pager to index 2 and clicks every page view. Then it checks that
 * login is the next started screen and that the isFirstIn preference now reads false.
 */
package com.zaltaza.wisdom;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.login.LoginActivity;
import com.zaltaza.wisdom.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Before
    public void setUp() {
        TestBackend.setUp();
    }

    @Test
    public void aTapOnTheLastPageEndsTheGuideAtLogin() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The pager is taken as the first child of the banner view, so the test depends on that
        // nesting in the guide's layout.
        ViewPager pager = (ViewPager) ((ViewGroup) guide.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        // Laying out the pager makes it create its page views, so the loop below has children to
        // click. Clicking them all covers whichever child holds page 2.
        TestBackend.layout(pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
        assertEquals(LoginActivity.class.getName(), TestBackend.nextStarted().getComponent().getClassName());
        assertEquals(false, SPUtils.get(guide, "isFirstIn", true));
    }
}
