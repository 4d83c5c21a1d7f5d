/*
 * Keeps one static list of live activities. Each activity adds itself on create and removes itself
 * on destroy. The class-based remove finishes every activity of an exact class, and
 * removeAllActivity finishes them all and empties the list. Both loops walk over a copy of the
 * list, because they change the shared list while iterating.
 */
package com.zaltaza.wisdom.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities, so that a flow can close screens it opened earlier, or all of them.
 */
public class ActivityCollector {

    /**
     * A single list for the whole process; each activity stays in it until one of the remove
     * methods takes it out.
     */
    private static final List<Activity> activities = new ArrayList<>();

    /**
     * Called from onCreate; the class is the activity's own.
     */
    public static void addActivity(Activity activity, Class<?> clazz) {
        activities.add(activity);
    }

    /**
     * Called from onDestroy: forgets the activity.
     */
    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every live activity of the class.
     */
    public static void removeActivity(Class<?> clazz) {
        // The loop walks over a copy, so removing from activities inside it cannot throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // The class must match exactly, so subclasses of clazz are left running.
            if (activity.getClass().equals(clazz)) {
                activities.remove(activity);
                // An activity that is already finishing is dropped from the list without being
                // finished a second time.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Finishes every live activity.
     */
    public static void removeAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after the loop, so activities whose own removeActivity runs later find nothing
        // to remove.
        activities.clear();
    }
}
