/*
 * Walks the fragment tree depth-first, starting from the activity's support manager. Each manager
 * first offers the press to its visible children, newest first, and pops its own back stack only
 * when none of them consumed it. The first pop ends the walk with true.
 */
package com.zaltaza.wisdom.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Gives back presses to the fragments first: the innermost visible fragment with a back stack pops
 * it.
 */
public class BackHandlerHelper {

    /**
     * @return true if a fragment back stack was popped, false if the activity should handle back
     */
    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // The last added fragment is on top, so it is asked first.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment child = fragments.get(i);
            // Hidden fragments are skipped, so a back stack under a hidden tab is never popped.
            // Entries in the fragment list are null-checked before use.
            if (child != null && child.isVisible() && handleBackPress(child.getChildFragmentManager())) {
                return true;
            }
        }
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }
}
