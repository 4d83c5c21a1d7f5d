/*
 * Robolectric tests of MessageActivity's two tabs. tab() looks at the child fragments of the
 * fragment in ll_container and waits until one of the requested class has a view with text, then
 * returns those texts. The tests check that each item lands in the right tab, that clicking the
 * to-do label moves the ViewPager, and that an account with no items, or a device with no network,
 * shows the empty view.
 */
package com.zaltaza.wisdom.message;

import static com.zaltaza.wisdom.TestBackend.signIn;
import static com.zaltaza.wisdom.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.message.activity.MessageActivity;
import com.zaltaza.wisdom.message.fragment.NoticeFragment;
import com.zaltaza.wisdom.message.fragment.ToDoThingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The old message hub: MessageActivity with the notices and to-dos tabs. */
@RunWith(RobolectricTestRunner.class)
public class MessageHubTest {

    @Before
    public void setUp() {
        TestBackend.setUp();
    }

    /** The texts the tab of the given class shows, once it has its answer. */
    private static List<String> tab(MessageActivity hub, Class<?> type) {
        // A one-element array, because the lambda passed to until() cannot assign a local
        // variable.
        Fragment[] found = new Fragment[1];
        until(() -> {
            // The tabs are child fragments of the hub's container fragment, not of the activity's
            // own manager.
            for (Fragment f : hub.getSupportFragmentManager().findFragmentById(R.id.ll_container)
                    .getChildFragmentManager().getFragments()) {
                // Fragments whose view is not created yet are skipped. If several match, the last
                // one in the list is used.
                if (f.getClass() == type && f.getView() != null) {
                    found[0] = f;
                }
            }
            // The tab counts as ready only when its view shows some text, whether list rows or the
            // empty view.
            return found[0] != null && TestBackend.texts(found[0].getView()).size() > 0;
        });
        return TestBackend.texts(found[0].getView());
    }

    @Test
    public void noticesAndToDosTabsListTheirItems() {
        signIn("teacher");
        MessageActivity hub = Robolectric.buildActivity(MessageActivity.class).setup().get();
        List<String> notices = tab(hub, NoticeFragment.class);
        assertTrue(notices.containsAll(Arrays.asList("关于寒假安全教育的通知", "期末考试成绩已发布", "OA", "考阅")));
        // A to-do item must not leak into the notices tab.
        assertFalse(notices.contains("三年级语文期末试卷待阅"));

        View root = hub.getWindow().getDecorView();
        ViewPager pager = root.findViewById(R.id.viewPager);
        // Clicks the view whose text is "待办" and then idles so the pager's page change runs.
        TestBackend.click(root, "待办");
        shadowOf(Looper.getMainLooper()).idle();
        // Page 1 is the to-do tab, and page 0 is notices.
        assertEquals(1, pager.getCurrentItem());
        List<String> todos = tab(hub, ToDoThingsFragment.class);
        assertTrue(todos.containsAll(Arrays.asList("三年级语文期末试卷待阅", "请假审批：李小明")));
        assertFalse(todos.contains("期末考试成绩已发布"));
    }

    @Test
    public void anEmptyTabShowsItsEmptyViewAndOfflineShowsTheFailure() {
        signIn("parent");
        MessageActivity hub = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertTrue(tab(hub, NoticeFragment.class).contains("寒假放假通知"));
        // The parent account has no to-dos, so that tab shows only the empty view.
        assertEquals(Arrays.asList("暂无数据"), tab(hub, ToDoThingsFragment.class));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, a fresh hub sees the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        hub = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The offline toast appears, and the notices tab then falls back to its empty view.
        until(() -> "当前无网络!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("暂无数据"), tab(hub, NoticeFragment.class));
    }
}
