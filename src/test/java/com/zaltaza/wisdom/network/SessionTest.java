package com.zaltaza.wisdom.network;

import static com.zaltaza.wisdom.TestBackend.server;
import static com.zaltaza.wisdom.TestBackend.signIn;
import static com.zaltaza.wisdom.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zaltaza.wisdom.MainActivity;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.base.model.GlobalToken;
import com.zaltaza.wisdom.login.LoginActivity;
import com.zaltaza.wisdom.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Before
    public void setUp() {
        TestBackend.setUp();
    }

    private List<String> callsSince(int from) {
        List<String> calls = server().calls();
        return calls.subList(from, calls.size());
    }

    @Test
    public void expiredTokenIsRenewedAndTheCallRetriedOnce() {
        signIn("teacher");
        String oldToken = GlobalToken.getToken();
        server().expireTokens();
        int from = server().calls().size();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.RESOURCE_FRAGMENT_TAG) != null);
        List<String> calls = callsSince(from);
        String check = "api/openApi/personApp/isPerfect";
        assertTrue(Collections.frequency(calls, check) >= 2);
        int renewal = calls.indexOf("api/openApi/auth/getToken");
        assertTrue(calls.indexOf(check) < renewal && renewal < calls.lastIndexOf(check));
        assertNotEquals(oldToken, GlobalToken.getToken());
    }

    @Test
    public void forcedLogoutClearsDataAndOpensLogin() {
        signIn("teacher");
        SPUtils.put(RuntimeEnvironment.getApplication(), "password", "changed");
        server().expireTokens();
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("账户信息更改，请重新登录！", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPUtils.get(RuntimeEnvironment.getApplication(), "userId", ""));
        assertEquals(false, SPUtils.get(RuntimeEnvironment.getApplication(), "isFirstIn", true));
    }
}
