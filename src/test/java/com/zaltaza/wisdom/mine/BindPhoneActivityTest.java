/*
 * Robolectric tests for the phone-binding screen, run against the in-process test backend. One
 * test shows that a blank phone or code field is refused on the device with no server call. The
 * other sends a code, tries a wrong code and then the real one, and checks the user row, the
 * smsCodes table, the saved preference and the Me tab. The click helper resets the toast record
 * before clicking, so a toast left over from an earlier step cannot satisfy the wait.
 */
package com.zaltaza.wisdom.mine;

import static com.zaltaza.wisdom.TestBackend.server;
import static com.zaltaza.wisdom.TestBackend.texts;
import static com.zaltaza.wisdom.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.MainActivity;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.mine.activity.BindPhoneActivity;
import com.zaltaza.wisdom.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    /**
     * Number typed into the form; it differs from the seeded user's number, so a successful bind
     * visibly changes the user row.
     */
    private static final String PHONE = "13912345678";

    @Before
    public void setUp() {
        TestBackend.setUp();
    }

    /**
     * Clicks the view with the given id and polls until the newest toast equals the expected text;
     * the reset matters because the empty-number test expects the same toast on two clicks in a
     * row.
     */
    private static void click(BindPhoneActivity activity, int id, String toast) {
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyNumberIsRefused() {
        TestBackend.signIn("teacher");
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        // Request count before any click; matching it at the end proves validation stopped every
        // request.
        int calls = server().calls().size();
        click(activity, R.id.tv_send_code, "请输入手机号");
        click(activity, R.id.btn_bind, "请输入手机号");
        ((EditText) activity.findViewById(R.id.et_phone)).setText(PHONE);
        click(activity, R.id.btn_bind, "请输入验证码");
        // Drains the main looper so any request a click queued is counted before the comparison.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(calls, server().calls().size());
    }

    @Test
    public void sentCodeBindsAndWrongCodeIsRefused() {
        // Opening the Me tab first lets the final assertion see the new number there after the
        // bind screen finishes.
        MainActivity main = MineFragmentTest.openMe("teacher");
        // The returned object is the server's own row, so the later reads see what the bind
        // request wrote.
        JsonObject user = server().find("users", "userId", "u1");
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        try {
            ((EditText) activity.findViewById(R.id.et_phone)).setText(PHONE);
            click(activity, R.id.tv_send_code, "验证码已发送");
            String code = server().find("smsCodes", "mobile", PHONE).get("code").getAsString();

            ((EditText) activity.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
            click(activity, R.id.btn_bind, "验证码错误");
            // A refused code leaves the stored number unchanged and keeps the screen open.
            assertEquals("13800000001", user.get("phoneNumber").getAsString());
            assertFalse(activity.isFinishing());

            ((EditText) activity.findViewById(R.id.et_code)).setText(code);
            click(activity, R.id.btn_bind, "绑定成功");
            assertTrue(activity.isFinishing());
            assertEquals(PHONE, user.get("phoneNumber").getAsString());
            // A used code is removed from smsCodes.
            assertNull(server().find("smsCodes", "mobile", PHONE));
            assertEquals(PHONE, SPUtils.get(RuntimeEnvironment.getApplication(), "PHONE", ""));
            assertTrue(texts(MineFragmentTest.me(main)).contains("绑定手机\n" + PHONE));
        } finally {
            // Puts the seeded number back even when an assertion fails, so the row ends as it
            // started.
            user.addProperty("phoneNumber", "13800000001");
        }
    }
}
