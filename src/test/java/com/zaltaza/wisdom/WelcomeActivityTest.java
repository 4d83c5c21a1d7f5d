/*
 * Robolectric test that the welcome screen opens login only once, even when tapped twice. It taps,
 * runs the main looper, taps again, then expects one LoginActivity start and no further start.
 */
package com.zaltaza.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() {
        TestBackend.setUp();
    }

    @Test
    public void aSecondTapDoesNotOpenLoginAgain() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.ll_container).performClick();
        // Idling between the taps runs whatever the first tap posted. The second tap therefore
        // comes as a separate later click, not as part of the same one.
        shadowOf(Looper.getMainLooper()).idle();
        welcome.findViewById(R.id.ll_container).performClick();
        assertEquals(LoginActivity.class.getName(), TestBackend.nextStarted().getComponent().getClassName());
        // nextStarted() consumed the first start, so null here means the second tap started
        // nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
