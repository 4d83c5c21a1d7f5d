/*
 * Tests session handling in the network layer through real screens and the stub server. An expired
 * token is renewed once and the call is retried with the new token. A changed saved password
 * during renewal forces a logout that clears data without crashing the waiting screen. A backend
 * that keeps refusing the token ends the call after five renewals. A failed renewal does not stop
 * a later renewal on the same screen. Request and call counts are always taken from a starting
 * index, so traffic from sign-in is ignored.
 */
package com.zaltaza.wisdom.network;

import static com.zaltaza.wisdom.TestBackend.server;
import static com.zaltaza.wisdom.TestBackend.signIn;
import static com.zaltaza.wisdom.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.ycedu.wisdom.R;
import com.zaltaza.stub.StubServer;
import com.zaltaza.wisdom.MainActivity;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.base.model.GlobalToken;
import com.zaltaza.wisdom.login.LoginActivity;
import com.zaltaza.wisdom.mine.activity.ArchivesActivity;
import com.zaltaza.wisdom.resource.Rows;
import com.zaltaza.wisdom.search.activity.SearchResultActivity;
import com.zaltaza.wisdom.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Before
    public void setUp() {
        TestBackend.setUp();
    }

    @Test
    public void expiredTokenIsRenewedAndTheCallRetriedOnce() {
        signIn("teacher");
        // Token in use before expiry; each isPerfect request carries the token as its sign
        // parameter.
        String oldToken = GlobalToken.getToken();
        server().expireTokens();
        int from = server().requests().size();
        // Baseline count of the start-up check; two more are expected: the refused try and the
        // retry.
        int checks = Collections.frequency(server().calls(), "api/openApi/personApp/isPerfect");
        Robolectric.buildActivity(MainActivity.class).setup();
        until(() -> Collections.frequency(server().calls(), "api/openApi/personApp/isPerfect") >= checks + 2);
        List<String> signs = new ArrayList<>();
        boolean renewed = false;
        // Walks only the requests made after expiry, collecting each isPerfect sign. renewed
        // becomes true only when a getToken request falls after the first check and before the
        // second. For example, the sequence check(old), getToken, check(new) has one sign
        // collected when getToken is seen.
        for (StubServer.Req req : server().requests().subList(from, server().requests().size())) {
            if (req.path.equals("api/openApi/personApp/isPerfect")) {
                signs.add(req.get("sign"));
            }
            renewed |= req.path.equals("api/openApi/auth/getToken") && signs.size() == 1;
        }
        assertTrue(renewed);
        assertEquals(2, signs.size());
        assertEquals(oldToken, signs.get(0));
        assertNotEquals(oldToken, signs.get(1));
    }

    @Test
    public void forcedLogoutWhileAScreenWaitsClearsDataAndOpensLogin() {
        List<Throwable> crashes = new ArrayList<>();
        // Uncaught exceptions on the test thread are collected instead of ending the test, so the
        // assertion below can report them; the handler is cleared in finally.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            signIn("teacher");
            // With tokens expired and the saved password changed, renewal takes the forced-logout
            // path checked below.
            SPUtils.put(RuntimeEnvironment.getApplication(), "password", "changed");
            server().expireTokens();
            // Me → 个人档案, whose request's error handler toasts the error's message
            Robolectric.buildActivity(ArchivesActivity.class).setup();
            assertEquals(LoginActivity.class.getName(), TestBackend.nextStarted().getComponent().getClassName());
            // Two toasts are expected, the logout message and the screen's own error toast; the
            // wait also stops early if a crash was caught.
            until(() -> ShadowToast.shownToastCount() == 2 || !crashes.isEmpty());
            assertEquals(Collections.emptyList(), crashes);
            assertEquals("账户信息更改，请重新登录！", ShadowToast.getTextOfLatestToast());
            assertEquals("", SPUtils.get(RuntimeEnvironment.getApplication(), "userId", ""));
            // isFirstIn reads false with a default of true, so it is stored as false and not
            // merely removed.
            assertEquals(false, SPUtils.get(RuntimeEnvironment.getApplication(), "isFirstIn", true));
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }

    @Test
    public void aTokenTheBackendKeepsRefusingEndsTheCallAfterFiveRenewals() {
        signIn("teacher");
        int from = server().requests().size();
        // While the block runs, every isPerfect call fails with code 2000, so each retry is
        // refused again.
        TestBackend.serving("api/openApi/personApp/isPerfect", req -> {
            throw new StubServer.Fail("2000", "token过期");
        }, () -> {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // the check's failure shows the tabs, as any failed check does
            until(() -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.RESOURCE_FRAGMENT_TAG) != null);
        });
        List<String> calls = server().calls().subList(from, server().calls().size());
        // Five renewals and six checks: the first try plus one retry after each renewal.
        assertEquals(5, Collections.frequency(calls, "api/openApi/auth/getToken"));
        assertEquals(6, Collections.frequency(calls, "api/openApi/personApp/isPerfect"));
    }

    @Test
    public void aFailedRenewalLeavesTheNextRenewalOfTheScreenWorking() {
        signIn("parent");
        server().expireTokens();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("key", "口算");
        // A one-element array lets the lambda hand the activity out of the block.
        SearchResultActivity[] results = new SearchResultActivity[1];
        // getToken fails only inside the block, so the first search ends with the failure toast.
        TestBackend.failing("api/openApi/auth/getToken", () -> {
            results[0] = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
            until(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        });
        RecyclerView list = (RecyclerView) results[0].findViewById(R.id.recyclerView);
        // 最新 searches again, through the same presenter
        results[0].findViewById(R.id.tv_sort).performClick();
        PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((RadioButton) sort.getContentView().findViewById(R.id.rb_newest)).setChecked(true);
        until(() -> Rows.of(list).size() > 1);
        assertEquals("口算天天练", Rows.of(list).get(0).get(0));
    }
}
