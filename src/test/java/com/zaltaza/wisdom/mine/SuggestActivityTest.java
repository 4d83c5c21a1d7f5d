/*
 * Tests the feedback screen: submitted text is stored on the server with the user's id and the
 * prefilled phone, and the screen closes. Blank input gets a toast, sends no request and keeps the
 * screen open.
 */
package com.zaltaza.wisdom.mine;

import static com.zaltaza.wisdom.TestBackend.server;
import static com.zaltaza.wisdom.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.mine.activity.SuggestActivity;
import com.zaltaza.wisdom.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SuggestActivityTest {

    @Before
    public void setUp() {
        TestBackend.setUp();
    }

    @Test
    public void feedbackIsSentAndStored() {
        TestBackend.signIn("parent");
        // The saved PHONE preference prefills the contact field, as the next assertion checks.
        SPUtils.put(RuntimeEnvironment.getApplication(), "PHONE", "13800000002");
        SuggestActivity activity = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        assertEquals("13800000002", ((EditText) activity.findViewById(R.id.et_phone)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        activity.findViewById(R.id.btn_submit).performClick();
        until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        JsonObject stored = server().find("suggestions", "content", "希望增加夜间模式");
        // u2 is the signed-in parent's user id, attached to the stored suggestion.
        assertEquals("u2", stored.get("userId").getAsString());
        assertEquals("13800000002", stored.get("phoneNumber").getAsString());
        // Removes the stored row so the suggestions table goes back to its earlier content.
        server().table("suggestions").remove(stored);
    }

    @Test
    public void emptyFeedbackIsRefused() {
        TestBackend.signIn("parent");
        SuggestActivity activity = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        int calls = server().calls().size();
        ((EditText) activity.findViewById(R.id.et_content)).setText("   ");
        activity.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // An unchanged request count shows the check runs before any network call.
        assertEquals(calls, server().calls().size());
        assertFalse(activity.isFinishing());
    }
}
