/*
 * Robolectric tests of the main screen's tab switching, its startup check for teacher accounts and
 * its in-app update flow. All of them run against the shared backend with an account saved by
 * TestBackend.signIn. Tab fragments are looked up by tag in the support fragment manager, and a
 * tab counts as shown when its fragment exists and is not hidden. Tests that raise the served
 * versionCode put it back in finally, because every test sees the same server db.
 */
package com.zaltaza.wisdom;

import static com.zaltaza.wisdom.TestBackend.server;
import static com.zaltaza.wisdom.TestBackend.signIn;
import static com.zaltaza.wisdom.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.login.LoginActivity;
import com.zaltaza.wisdom.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestBackend.setUp();
    }

    /**
     * Returns null while the tab's fragment has not been added yet, which the tests use to tell
     * "not created" from "hidden".
     */
    private Fragment tab(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void eachTabButtonShowsItsTabOnly() {
        signIn("parent");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment resource = tab(main, MainActivity.RESOURCE_FRAGMENT_TAG);
        assertFalse(resource.isHidden());
        // The resource tab comes last, so the loop ends back on the starting tab. The final
        // assertSame then proves its fragment was reused through hide and show rather than
        // replaced.
        String[] tags = {MainActivity.APP_FRAGMENT_TAG, MainActivity.MESSAGE_FRAGMENT_TAG, MainActivity.ME_FRAGMENT_TAG,
                MainActivity.RESOURCE_FRAGMENT_TAG};
        int[] buttons = {R.id.app_main, R.id.message_main, R.id.me_main, R.id.resource_main};
        for (int i = 0; i < tags.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // Idling the main looper runs the fragment transaction the click committed before the
            // visibility checks.
            shadowOf(Looper.getMainLooper()).idle();
            for (String other : tags) {
                Fragment fragment = tab(main, other);
                // Each tag must be shown exactly when it is the tab just clicked. A fragment that
                // was never added (null) counts as not shown.
                assertEquals(other.equals(tags[i]), fragment != null && !fragment.isHidden());
            }
            assertTrue(main.findViewById(buttons[i]).isSelected());
        }
        assertSame(resource, tab(main, MainActivity.RESOURCE_FRAGMENT_TAG));
    }

    @Test
    public void shownTabSurvivesRecreation() {
        signIn("parent");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.message_main).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys the activity and rebuilds it from saved state. The checks below
        // therefore look at the restored fragments and the restored button selection, not those of
        // the first instance.
        controller.recreate();
        MainActivity main = controller.get();
        assertFalse(tab(main, MainActivity.MESSAGE_FRAGMENT_TAG).isHidden());
        assertTrue(tab(main, MainActivity.RESOURCE_FRAGMENT_TAG).isHidden());
        assertTrue(main.findViewById(R.id.message_main).isSelected());
    }

    @Test
    public void teacherWithProfileDoneGetsTheTabsAfterTheCheck() {
        signIn("teacher");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // For a teacher, the tabs appear only after the isPerfect answer comes back. until() waits
        // for the resource fragment, and the call log then proves the request was made.
        until(() -> tab(main, MainActivity.RESOURCE_FRAGMENT_TAG) != null);
        assertTrue(server().calls().contains("api/openApi/personApp/isPerfect"));
    }

    @Test
    public void teacherRecreatedBeforeTheCheckAnswersGetsTheFirstTab() {
        signIn("teacher");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // answerAfter holds the isPerfect answer until setup() and recreate() have both run, so
        // the answer lands on the recreated activity. controller.get() afterwards returns that new
        // instance.
        TestBackend.answerAfter("api/openApi/personApp/isPerfect", () -> controller.setup().recreate());
        MainActivity main = controller.get();
        until(() -> tab(main, MainActivity.RESOURCE_FRAGMENT_TAG) != null);
        assertFalse(tab(main, MainActivity.RESOURCE_FRAGMENT_TAG).isHidden());
    }

    @Test
    public void teacherWithUnfinishedProfileIsSentBackToLogin() {
        signIn("newteacher");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Login must be started, and the main screen must add no tab fragment for this account.
        assertEquals(LoginActivity.class.getName(), TestBackend.nextStarted().getComponent().getClassName());
        assertNull(tab(main, MainActivity.RESOURCE_FRAGMENT_TAG));
        // until() polls for the saved userId to be cleared, because the clearing follows the
        // asynchronous answer rather than setup() itself.
        until(() -> "".equals(SPUtils.get(main, "userId", "")));
    }

    @Test
    public void updateCheckOffersTheNewerVersion() {
        signIn("parent");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first check runs at the served version and must end in a toast with no dialog.
        // Raising versionCode to 26 afterwards makes the second check offer the update dialog.
        main.checkAppUpdate();
        until(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        server().db.getAsJsonObject("version").addProperty("versionCode", 26);
        try {
            main.checkAppUpdate();
            until(() -> ShadowDialog.getLatestDialog() != null
                    && TestBackend.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发现新版本"));
            // Tapping the dialog's update button downloads the package from the backend. The next
            // started activity is the install intent, whose data URI uses the app's FileProvider
            // authority.
            TestBackend.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "更新");
            Intent install = TestBackend.nextStarted();
            assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
            assertEquals("com.ycedu.wisdom.provider", install.getData().getAuthority());
        } finally {
            // Restored in finally, so a failed assertion still leaves the shared db at the value
            // other tests rely on.
            server().db.getAsJsonObject("version").addProperty("versionCode", 25);
        }
    }

    @Test
    public void failedUpdateDownloadOffersTheUpdateAgain() {
        signIn("parent");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        server().db.getAsJsonObject("version").addProperty("versionCode", 26);
        try {
            // A null handler leaves files/app.apk unserved while the step runs, so the download
            // fails. serving() puts the old route back afterwards.
            TestBackend.serving("files/app.apk", null, () -> {
                main.checkAppUpdate();
                until(() -> ShadowDialog.getLatestDialog() != null
                        && TestBackend.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发现新版本"));
                TestBackend.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "更新");
                until(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
                // After the failure toast, the update dialog must still be showing, so the user
                // can tap update again.
                assertTrue(ShadowDialog.getLatestDialog().isShowing());
            });
        } finally {
            server().db.getAsJsonObject("version").addProperty("versionCode", 25);
        }
    }
}
