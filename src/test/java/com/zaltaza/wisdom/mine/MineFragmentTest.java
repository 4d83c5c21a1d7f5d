/*
 * Tests the Me tab of the main screen. openMe signs in, copies role and phone into preferences,
 * starts MainActivity and waits for the resource tab. It then switches to Me and drops any
 * activity starts already queued, so each test reads only the starts its own clicks cause. me
 * returns the Me fragment's view and only works after openMe. The tests cover the shown profile,
 * the entry screens, the update check and the confirmed logout.
 */
package com.zaltaza.wisdom.mine;

import static com.zaltaza.wisdom.TestBackend.server;
import static com.zaltaza.wisdom.TestBackend.texts;
import static com.zaltaza.wisdom.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.MainActivity;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.login.LoginActivity;
import com.zaltaza.wisdom.mine.activity.ArchivesActivity;
import com.zaltaza.wisdom.mine.activity.BindPhoneActivity;
import com.zaltaza.wisdom.mine.activity.CollectionActivity;
import com.zaltaza.wisdom.mine.activity.SuggestActivity;
import com.zaltaza.wisdom.social.fragment.ZoneFragment;
import com.zaltaza.wisdom.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void setUp() {
        TestBackend.setUp();
    }

    /** Signs in as login does (with the role and phone the Me tab reads) and opens the Me tab. */
    static MainActivity openMe(String account) {
        // The backend's user row supplies the values copied into preferences.
        JsonObject user = TestBackend.signIn(account);
        Context app = RuntimeEnvironment.getApplication();
        SPUtils.put(app, "ROLE", user.get("roleName").getAsString());
        SPUtils.put(app, "PHONE", user.get("phoneNumber").getAsString());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the resource tab shows that the main screen has finished starting before the
        // tab switch.
        until(() -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.RESOURCE_FRAGMENT_TAG) != null);
        main.findViewById(R.id.me_main).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Empties the queue of started activities, so later getNextStartedActivity calls return
        // only starts made by the test's own clicks.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        return main;
    }

    static View me(MainActivity main) {
        // Throws a NullPointerException if the Me fragment has not been added yet.
        return main.getSupportFragmentManager().findFragmentByTag(MainActivity.ME_FRAGMENT_TAG).getView();
    }

    @Test
    public void meTabShowsTheUserAndOpensEachEntry() {
        MainActivity main = openMe("teacher");
        View me = me(main);
        assertTrue(texts(me).containsAll(Arrays.asList("王老师", "教师", "绑定手机\n13800000001")));
        // The Me fragment hosts a ZoneFragment in its child container fl_zone.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MainActivity.ME_FRAGMENT_TAG)
                .getChildFragmentManager().findFragmentById(R.id.fl_zone) instanceof ZoneFragment);
        // Parallel arrays: clicking entries[i] must start screens[i]; the looper is idled before
        // each started intent is read.
        int[] entries = {R.id.tv_archives, R.id.tv_collection, R.id.tv_phone, R.id.tv_suggest};
        Class<?>[] screens = {ArchivesActivity.class, CollectionActivity.class, BindPhoneActivity.class, SuggestActivity.class};
        for (int i = 0; i < entries.length; i++) {
            me.findViewById(entries[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void updateEntryRunsTheUpdateCheck() {
        MainActivity main = openMe("parent");
        // Calls made before the click; the sublist below limits the check to calls the update
        // entry caused.
        int before = server().calls().size();
        me(main).findViewById(R.id.tv_update).performClick();
        until(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server().calls().subList(before, server().calls().size()).contains("api/openApi/personApp/getVersionAppInfo"));
    }

    @Test
    public void logoutAsksThenClearsTheSessionAndOpensLogin() {
        MainActivity main = openMe("parent");
        me(main).findViewById(R.id.tv_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The logout confirmation is the latest dialog; its decor view is searched for the prompt
        // and the confirm button.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("确定退出登陆"));
        TestBackend.click(dialog, "确定");
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Confirming starts login and finishes the main screen.
        assertTrue(main.isFinishing());
        // Polled rather than asserted at once, waiting for userId and NAME to be cleared.
        until(() -> "".equals(SPUtils.get(main, "userId", "")) && "".equals(SPUtils.get(main, "NAME", "")));
    }
}
