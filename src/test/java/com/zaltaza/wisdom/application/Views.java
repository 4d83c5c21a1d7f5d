/*
 * Search and tap helpers used by the application tests: row finds a shown RecyclerView row by its
 * exact text, tapRow clicks that row and runs the main looper, and started returns the last queued
 * started-activity intent.
 */
package com.zaltaza.wisdom.application;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

/** Steps the application tests share. */
final class Views {

    private Views() {
    }

    /** The shown list row under root that shows text, or null. */
    static View row(View root, String text) {
        // Hidden subtrees are skipped, so only rows the user could see can match.
        if (!root.isShown()) {
            return null;
        }
        // A TextView must match the whole text exactly. The walk then climbs to the direct child
        // of the nearest RecyclerView, so the click lands on the row and not on the label.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View view = root;
            while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
                view = (View) view.getParent();
            }
            // A matching label outside any RecyclerView yields null, and the search goes on with
            // the next sibling.
            return view.getParent() instanceof RecyclerView ? view : null;
        }
        if (root instanceof ViewGroup) {
            // The search is depth-first and returns the first match in child order.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View row = row(((ViewGroup) root).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /** Taps the list row showing text, then lets the looper run. */
    static void tapRow(View root, String text) {
        // A missing row makes row return null, so this line throws and fails the test. Idling
        // afterwards runs any work the click posted to the main looper.
        row(root, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last activity started since the previous call, or null. */
    static Intent started() {
        Intent last = null;
        // Drains the whole started-activity queue and keeps only the last intent, so intents
        // started earlier are dropped for good.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }
}
