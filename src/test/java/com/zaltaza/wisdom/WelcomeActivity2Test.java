/*
 * Robolectric tests of the second welcome screen's routing. With no saved login it opens login,
 * and with is_load saved it opens the main screen. When the served versionCode is raised, it
 * downloads the package and starts the installer instead, and if that download fails it goes on to
 * login. nextScreen() builds the screen and waits for whatever activity it starts.
 */
package com.zaltaza.wisdom;

import static com.zaltaza.wisdom.TestBackend.server;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.zaltaza.wisdom.login.LoginActivity;
import com.zaltaza.wisdom.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivity2Test {

    @Before
    public void setUp() {
        TestBackend.setUp();
    }

    private Intent nextScreen() {
        Robolectric.buildActivity(WelcomeActivity2.class).setup();
        return TestBackend.nextStarted();
    }

    @Test
    public void withoutSavedLoginOpensLogin() {
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void withSavedLoginOpensMain() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "is_load", true);
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void newerVersionIsDownloadedThenInstalled() {
        JsonObject version = server().db.getAsJsonObject("version");
        version.addProperty("versionCode", 26);
        try {
            Intent install = nextScreen();
            // The intent's toString() is the assertion message, so a wrong intent is printed in
            // full on failure.
            assertEquals(install.toString(), Intent.ACTION_VIEW, install.getAction());
            assertEquals("com.ycedu.wisdom.provider", install.getData().getAuthority());
            // This is the standard package-archive MIME type, paired with the FileProvider URI
            // above, as the system installer expects for a view intent.
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            // Restored in finally because the server's db is shared with the tests that run later.
            version.addProperty("versionCode", 25);
        }
    }

    @Test
    public void failedDownloadOfTheNewerVersionGoesOnToLogin() {
        JsonObject version = server().db.getAsJsonObject("version");
        version.addProperty("versionCode", 26);
        try {
            // With files/app.apk unserved for the duration of the step, the download fails and the
            // screen must still start login.
            TestBackend.serving("files/app.apk", null,
                    () -> assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName()));
        } finally {
            version.addProperty("versionCode", 25);
        }
    }
}
