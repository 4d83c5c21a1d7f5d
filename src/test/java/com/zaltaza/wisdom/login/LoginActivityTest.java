/*
 * Drives LoginActivity under Robolectric against TestBackend's stub: each test resets the backend
 * and builds a fresh login screen in setUp. It then types an account and password, presses login,
 * and checks the started screen, toasts, dialogs and the values saved through SPUtils.
 */
package com.zaltaza.wisdom.login;

import static com.zaltaza.wisdom.TestBackend.server;
import static com.zaltaza.wisdom.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.MainActivity;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.application.activity.ThirdPartBackWebActivity;
import com.zaltaza.wisdom.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity login;

    @Before
    public void setUp() {
        TestBackend.setUp();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Fills both fields and clicks without pumping the looper, so checks that depend on the
     * backend reply wait with until.
     */
    private void logIn(String account, String password) {
        ((TextView) login.findViewById(R.id.et_account)).setText(account);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
    }

    @Test
    public void rightPasswordSavesTheUserAndOpensMain() {
        logIn("teacher", "123456");
        assertEquals(MainActivity.class.getName(), TestBackend.nextStarted().getComponent().getClassName());
        // These values come from the stub's teacher account; is_load records that a user is logged
        // in.
        assertEquals(true, SPUtils.get(login, "is_load", false));
        assertEquals("u1", SPUtils.get(login, "userId", ""));
        assertEquals("1", SPUtils.get(login, "ROLE_ID", ""));
        assertEquals("c31", SPUtils.get(login, "classId", ""));
        assertEquals("3", SPUtils.get(login, "gradeId", ""));
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheBackendMessageAndStays() {
        logIn("teacher", "bad");
        // The backend's error message is shown as the toast, and the screen stays open.
        until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyFieldsArePromptedAndNothingIsSent() {
        // Records the call count first; neither empty-field attempt may reach the server.
        int calls = server().calls().size();
        logIn("", "123456");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        // Runs the pending main-looper work of the first attempt before trying the second.
        shadowOf(Looper.getMainLooper()).idle();
        logIn("teacher", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, server().calls().size());
    }

    @Test
    public void unfinishedProfileShowsTheImproveDialog() {
        // This account has an unfinished profile, so the improve-information dialog must appear
        // instead of the main screen, and is_load must stay false.
        logIn("newteacher", "123456");
        String prompt = login.getString(R.string.yc_login_improve_information);
        until(() -> ShadowDialog.getLatestDialog() != null
                && TestBackend.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(prompt));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(false, SPUtils.get(login, "is_load", false));
    }

    @Test
    public void registerLinkOpensTheRegisterPage() {
        // The register link starts its screen inside the click, so no wait is needed before
        // reading it.
        login.findViewById(R.id.rv_parentRegister).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ThirdPartBackWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://signup.example/registe", next.getStringExtra("url"));
    }
}
