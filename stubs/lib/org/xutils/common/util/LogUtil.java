// Stand-in for xUtils3 (org.xutils, not served by any registry here): only the members this app calls.
package org.xutils.common.util;

import android.util.Log;

/** Writes to android.util.Log under one tag. */
public final class LogUtil {
    private static final String TAG = "x_log";

    private LogUtil() {
    }

    /**
     * Always logs here, while xUtils logs only when x.isDebug() is set.
     */
    public static void d(String content) {
        Log.d(TAG, content);
    }

    public static void e(String content) {
        Log.e(TAG, content);
    }
}
