/*
 * Builds the app's data folder path once, when the class is first used; that first use must come
 * after BaseApplication.onCreate has stored the context.
 */
package com.zaltaza.wisdom.app;

import android.content.Context;

import java.io.File;

/**
 * App-wide constants.
 */
public class AppConstants {

    /**
     * The app's data folder, ending with a separator: under the external files dir, or the
     * internal files dir when no external storage is available.
     */
    public static String appDataPath = dataPath();

    private static String dataPath() {
        Context context = BaseApplication.getContext();
        // getExternalFilesDir(null) returns null when shared storage is unavailable, so the
        // internal files dir is used instead.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
