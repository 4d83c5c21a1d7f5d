/*
 * Robolectric tests of the push receiver. open() broadcasts the intent that is sent when a push
 * notification is opened, with the given extra, and idles so that the receiver runs.
 * inForeground() fakes the process list, because the receiver decides between foreground and
 * background from it. In the background a valid extra starts the message's screen and then
 * MainActivity on the message tab. In the foreground only the screen starts. When the user is
 * logged out, login starts instead. screen() resolves an intent through the package manager, so it
 * can name the target even when the intent has no component set.
 */
package com.zaltaza.wisdom.message;

import static com.zaltaza.wisdom.TestBackend.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zaltaza.wisdom.MainActivity;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.homework.activity.ParentWorkListActivity;
import com.zaltaza.wisdom.login.LoginActivity;
import com.zaltaza.wisdom.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The push receiver (MyReceiver, declared in the manifest) handed what JPush sends when a notification is opened. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The extra of a homework push, with the task and student ids that the opened screen must
     * receive.
     */
    private static final String HOMEWORK = "{\"msgType\":\"4\",\"taskId\":\"2\",\"stuId\":\"u3\"}";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestBackend.setUp();
    }

    private void inForeground(boolean foreground) {
        // A single entry for the app's own process. The shadow ActivityManager reports it as the
        // only running process.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    private void open(String extra) {
        Rows.clearStarted();
        // The category and package are the app's own, so the receiver declared in the manifest is
        // the one that gets the broadcast.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", extra);
        app.sendBroadcast(push);
        // Broadcasts are delivered on the main looper, so idling runs the receiver before the test
        // reads the started intents.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String screen(Intent intent) {
        return app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    @Test
    public void inTheBackgroundItOpensTheMessageTabAndTheMessagesScreen() {
        signIn("parent");
        // The main screen is running before the push arrives, so its switch to the message tab can
        // be checked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        inForeground(false);
        open(HOMEWORK);
        // The message's screen opens over the message tab.
        Intent work = TestBackend.nextStarted();
        assertEquals(ParentWorkListActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("2", work.getStringExtra("taskId"));
        assertEquals("u3", work.getStringExtra("stuId"));
        // The second intent brings up MainActivity, and it comes after the message's own screen.
        Intent tab = TestBackend.nextStarted();
        assertEquals(MainActivity.class.getName(), screen(tab));
        // The running main screen has already switched to the message tab.
        assertTrue(main.messageFragment != null && !main.messageFragment.isHidden());

        // Starting a new MainActivity from the same intent also opens on the message tab.
        MainActivity started = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        assertTrue(started.messageFragment != null && !started.messageFragment.isHidden());
    }

    @Test
    public void inTheForegroundOnlyTheMessagesScreenOpensAndABadExtraOpensNothing() {
        signIn("parent");
        inForeground(true);
        open(HOMEWORK);
        assertEquals(ParentWorkListActivity.class.getName(), TestBackend.nextStarted().getComponent().getClassName());
        // In the foreground nothing follows the message's screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        // An extra that is not JSON starts nothing.
        open("not json");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void loggedOutItOpensLogin() {
        signIn("parent");
        // Setting is_load to false makes the app treat the user as logged out, so the push opens
        // login.
        SPUtils.put(app, "is_load", false);
        inForeground(false);
        open(HOMEWORK);
        Intent login = TestBackend.nextStarted();
        assertEquals(LoginActivity.class.getName(), screen(login));
        // The login intent carries FLAG_ACTIVITY_CLEAR_TOP, and nothing else is started after it.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
