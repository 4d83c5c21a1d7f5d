/*
 * Handles one capture at a time. start creates a cache file and launches the system capture app
 * with the kind as request code, and file turns the result for that request into a readable file.
 * The two calls share output, so a result always refers to the file from the last start. Photo and
 * video apps write straight into the file, while a voice recording arrives as a URI and is copied
 * in.
 */
package com.zaltaza.wisdom.homework.activity;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo (type 1), a voice recording (2) or a video (3) through the device's camera or
 * recorder app: start opens the app with the type as request code, and file reads its answer in
 * the screen's onActivityResult as a file in the cache, which the screen then uploads.
 */
public final class DeviceCapture {

    private final Activity activity;
    private File output;

    public DeviceCapture(Activity activity) {
        this.activity = activity;
    }

    /** The camera writes into the cache file through the FileProvider; the recorder answers with a URI. */
    public void start(int type) {
        // The name comes from the kind and the clock: type 2 at millis 12345 gives
        // voice_12345.amr. Any type other than 1 or 2 is treated as video.
        output = new File(activity.getCacheDir(), (type == 1 ? "photo_" : type == 2 ? "voice_" : "video_")
                + System.currentTimeMillis() + (type == 1 ? ".jpg" : type == 2 ? ".amr" : ".mp4"));
        Intent intent = new Intent(type == 1 ? MediaStore.ACTION_IMAGE_CAPTURE
                : type == 2 ? MediaStore.Audio.Media.RECORD_SOUND_ACTION : MediaStore.ACTION_VIDEO_CAPTURE);
        if (type != 2) {
            // getUriForFile needs a declared FileProvider with this authority whose paths include
            // the cache directory. The write grant lets the capture app fill the file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, "com.ycedu.wisdom.provider", output));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        activity.startActivityForResult(intent, type);
    }

    /** The captured file, or null when the answer is not to start, the capture was cancelled or cannot be read. */
    public File file(int requestCode, int resultCode, Intent data) {
        // Codes outside 1 to 3 belong to the screen's other requests and yield null.
        if (output == null || requestCode < 1 || requestCode > 3 || resultCode != Activity.RESULT_OK) {
            return null;
        }
        if (requestCode == 2) {
            if (data == null || data.getData() == null) {
                return null;
            }
            try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(output)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the copy.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                return null;
            }
        }
        // For photo and video this is the only check, since the file exists only if the capture
        // app wrote it.
        return output.isFile() ? output : null;
    }

    /** The kind of a captured file, read back from its name. */
    static int typeOf(String name) {
        // A name ending in .jpg gives 1 and .amr gives 2. Every other name counts as video, 3.
        return name.endsWith(".jpg") ? 1 : name.endsWith(".amr") ? 2 : 3;
    }
}
