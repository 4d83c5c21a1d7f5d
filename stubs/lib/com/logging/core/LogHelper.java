// Stand-in for the com.logging library (not served by any registry here): only the members this app calls.
package com.logging.core;

import android.util.Log;

public class LogHelper {
    private static final String TAG = "LogHelper";

    private LogHelper() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
