package com.zaltaza.wisdom.homework.activity;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the camera and microphone: taking a photo (type 1), recording voice (2) or video
 * (3) writes a small file of that kind into the cache, which the screen then uploads.
 */
public final class CaptureStandIn {

    private CaptureStandIn() {
    }

    public static File capture(Context context, int type) {
        File file = new File(context.getCacheDir(), (type == 1 ? "photo_" : type == 2 ? "voice_" : "video_")
                + System.currentTimeMillis() + (type == 1 ? ".png" : type == 2 ? ".amr" : ".mp4"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (type == 1) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write(type == 2 ? "#!AMR\n".getBytes("US-ASCII") : new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    /** The kind of a captured file, read back from its name. */
    static int typeOf(String name) {
        return name.endsWith(".png") ? 1 : name.endsWith(".amr") ? 2 : 3;
    }
}
