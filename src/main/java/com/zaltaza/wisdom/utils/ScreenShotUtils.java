/*
 * Renders a view into an ARGB_8888 bitmap of its current size and writes it as a PNG into the
 * public Pictures directory, under a name built from the current time.
 */
package com.zaltaza.wisdom.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a view as a picture.
 */
public class ScreenShotUtils {

    /**
     * Draws the view into a PNG in the public Pictures folder.
     *
     * @return the file's path, or null if it could not be written
     */
    public static String shotViewBitmap(View view) {
        // The view's current width and height size the bitmap, so the view must already be laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The millisecond timestamp in the name keeps successive shots apart.
        File file = new File(dir, "screenshot_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        } finally {
            // The bitmap is recycled on both the success and the failure path, since only the file
            // is kept.
            bitmap.recycle();
        }
        return file.getAbsolutePath();
    }
}
