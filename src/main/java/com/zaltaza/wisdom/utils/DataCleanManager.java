/*
 * Deletes the app's local data one area at a time: internal cache, external cache, databases,
 * shared preference files and internal files. Every folder-based method goes through
 * deleteContents, which empties a folder but keeps the folder itself. Databases go through
 * Context.deleteDatabase instead of file deletion.
 */
package com.zaltaza.wisdom.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Deletes the app's local data, folder by folder.
 */
public class DataCleanManager {

    /** Internal cache (/data/data/package/cache). */
    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    /** External cache (.../Android/data/package/cache), when external storage is mounted. */
    public static void cleanExternalCache(Context context) {
        // getExternalCacheDir can still return null while storage is mounted; deleteContents then
        // returns without doing anything.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /** All databases (/data/data/package/databases). */
    public static void cleanDatabases(Context context) {
        // Each name from databaseList is deleted through the Context, which also removes the
        // database's journal files.
        for (String name : context.databaseList()) {
            context.deleteDatabase(name);
        }
    }

    /** All shared preference files (/data/data/package/shared_prefs). */
    public static void cleanSharedPreference(Context context) {
        // Context has no getter for the shared_prefs folder, so the path is built as a sibling of
        // the files folder inside the app's data directory.
        deleteContents(new File(context.getFilesDir().getParentFile(), "shared_prefs"));
    }

    /** Internal files (/data/data/package/files). */
    public static void cleanFiles(Context context) {
        deleteContents(context.getFilesDir());
    }

    /**
     * Empties dir depth-first: each subfolder is emptied before it is deleted, because File.delete
     * fails on a folder that still has entries. A failed delete is ignored, and dir itself is
     * kept.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        // listFiles returns null on an I/O error, and then nothing is deleted.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
