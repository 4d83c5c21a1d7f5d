// Stand-in for the com.logging library (not served by any registry here): only the members this app calls.
package com.logging.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    /** message, formatted with args when there are any. */
    public static void log(String message, Object... args) {
        Log.d(TAG, args == null || args.length == 0 ? message : String.format(message, args));
    }
}
