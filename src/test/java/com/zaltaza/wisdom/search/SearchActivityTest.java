/*
 * Tests the search screen for a signed-in parent. setUp keeps the controller so a test can pause
 * and resume the activity and check that history survives. submit types a term, taps the search
 * icon and returns the "key" extra of the SearchResultActivity that was started, or null when
 * nothing was started. TestBackend.click and nextStarted check taps on hot terms and history
 * items.
 */
package com.zaltaza.wisdom.search;

import static com.zaltaza.wisdom.TestBackend.signIn;
import static com.zaltaza.wisdom.TestBackend.texts;
import static com.zaltaza.wisdom.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.search.activity.SearchActivity;
import com.zaltaza.wisdom.search.activity.SearchResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private ActivityController<SearchActivity> controller;
    private SearchActivity search;

    @Before
    public void setUp() {
        TestBackend.setUp();
        signIn("parent");
        controller = Robolectric.buildActivity(SearchActivity.class).setup();
        search = controller.get();
    }

    private View view(int id) {
        return search.findViewById(id);
    }

    /** Types term, taps the search icon and returns the key of the screen opened, if any. */
    private String submit(String term) {
        ((TextView) view(R.id.auto_search)).setText(term);
        view(R.id.search_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Taking the intent removes it from the queue, so each submit sees only the screen that
        // its own tap opened.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            // Null means the tap opened nothing; the empty term below takes this path.
            return null;
        }
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("key");
    }

    @Test
    public void hotTermsShowAndATappedTermOpensItsResults() {
        // The hot terms arrive from the backend, so the test waits until all three are shown.
        until(() -> texts(view(R.id.search_hot)).containsAll(Arrays.asList("古诗", "口算", "阅读理解")));
        TestBackend.click(view(R.id.search_hot), "口算");
        assertEquals("口算", TestBackend.nextStarted().getStringExtra("key"));
    }

    @Test
    public void submittedTermsAreKeptUntilClearedAndAnEmptyTermIsRefused() {
        // History starts empty for every test.
        assertEquals(Collections.emptyList(), texts(view(R.id.search_history)));
        assertNull(submit(""));
        assertEquals("静夜思", submit("静夜思"));
        assertEquals("口算", submit("口算"));
        // Submitting a term again does not add a duplicate: the order 静夜思, 口算, 静夜思 yields the
        // history [静夜思, 口算], and the refused empty term is not stored.
        assertEquals("静夜思", submit("静夜思"));
        // Pause and resume make sure the history is still there after the screen comes back.
        controller.pause().resume();
        assertEquals(Arrays.asList("静夜思", "口算"), texts(view(R.id.search_history)));

        TestBackend.click(view(R.id.search_history), "口算");
        assertEquals("口算", TestBackend.nextStarted().getStringExtra("key"));

        // Clearing shows a toast and empties the list; the pause and resume that follow show it
        // stays empty.
        view(R.id.clearHistory).performClick();
        assertEquals("已清除历史记录！", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), texts(view(R.id.search_history)));
        controller.pause().resume();
        assertEquals(Collections.emptyList(), texts(view(R.id.search_history)));
    }
}
