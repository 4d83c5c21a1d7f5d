/*
 * Reads and clicks RecyclerView rows by their visible text in Robolectric tests. Each step first
 * runs the main looper and lays out the root view, so pending adapter changes turn into child
 * views. Only the children that exist at that point are visited, not the whole adapter.
 */
package com.zaltaza.wisdom.resource;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaltaza.wisdom.TestBackend;

import java.util.ArrayList;
import java.util.List;

/** Steps on list screens shared by the resource and search tests. */
public final class Rows {

    private Rows() {
    }

    /** Lays out root so that its lists create their rows. */
    public static void layout(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.layout(root);
    }

    /** The texts of each shown row of the list. */
    public static List<List<String>> of(RecyclerView list) {
        layout(list.getRootView());
        List<List<String>> rows = new ArrayList<>();
        // Visits the attached child views only, so rows that were never laid out do not appear
        // here.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(TestBackend.texts(list.getChildAt(i)));
        }
        return rows;
    }

    /** Clicks the first row of the list that shows text. */
    public static void click(RecyclerView list, String text) {
        layout(list.getRootView());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestBackend.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                // Runs the main looper after the click so that work the click posts is done when
                // this returns.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // The message lists every row's texts, which shows what was on screen at the time of the
        // failure.
        throw new AssertionError("no row " + text + " in " + of(list));
    }
}
