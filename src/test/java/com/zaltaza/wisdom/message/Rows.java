/*
 * Shared steps for the message tests. find() walks a RecyclerView one position at a time,
 * scrolling and idling, until a laid-out child shows the given text. tap() clicks that row and
 * idles so the click's work runs. clearStarted() drops recorded activity starts, so a test's next
 * read sees only what its own step started.
 */
package com.zaltaza.wisdom.message;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaltaza.wisdom.TestBackend;

import org.robolectric.RuntimeEnvironment;

/** Steps the message tests share: rows of a list and the screens the app opens. */
final class Rows {

    private Rows() {
    }

    /** The row of list whose texts include text, scrolled into view, or null. */
    static View find(RecyclerView list, String text) {
        // p = −1 checks the rows on screen first, without scrolling. Each later pass scrolls
        // position p into view.
        for (int p = -1; p < list.getAdapter().getItemCount(); p++) {
            if (p >= 0) {
                list.scrollToPosition(p);
            }
            // Idling lets the scroll lay out new children before they are searched.
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                // Matches a child whose texts include text exactly, not one whose text merely
                // contains it.
                if (TestBackend.texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        // Null when no position shows the text, which callers use to wait for a row to go away.
        return null;
    }

    /** Taps the row of list that shows text. */
    static void tap(RecyclerView list, String text) {
        // The row must exist: find() returns null otherwise, and the tap would fail here.
        find(list, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Forgets the screens opened so far. */
    static void clearStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }
}
