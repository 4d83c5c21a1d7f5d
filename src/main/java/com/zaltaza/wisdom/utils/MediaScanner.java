/*
 * Starts a media scan of the given paths from its constructor and counts the completion callbacks
 * down in an AtomicInteger shared with them. When the last path reports, the listener's
 * onScanFinish runs once. The atomic counter lets callbacks from any thread update the count
 * without losing a decrement.
 */
package com.zaltaza.wisdom.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Adds files to the media library (e.g. a saved picture to the gallery) and reports when all are
 * scanned.
 */
public class MediaScanner {

    private final ScanListener listener;
    private final AtomicInteger remaining;

    public interface ScanListener {
        void onScanFinish();
    }

    /**
     * Starts the scan at once.
     */
    public MediaScanner(Context context, String[] paths, String[] mimeTypes, ScanListener listener) {
        this.listener = listener;
        // There is one count per path. Only the step to exactly 0 fires the listener, so it runs
        // at most once.
        this.remaining = new AtomicInteger(paths.length);
        // The application context is used so the scan does not hold on to the caller's context.
        MediaScannerConnection.scanFile(context.getApplicationContext(), paths, mimeTypes,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        if (remaining.decrementAndGet() == 0 && MediaScanner.this.listener != null) {
                            MediaScanner.this.listener.onScanFinish();
                        }
                    }
                });
    }
}
