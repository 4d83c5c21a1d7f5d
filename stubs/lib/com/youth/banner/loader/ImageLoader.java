// Stand-in for Banner 1.4 (youth5201314, not served by any registry here): only the members this app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** Makes each page's view and loads one image entry (url, resource id, ...) into it. */
public abstract class ImageLoader {
    public View createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public abstract void displayImage(Context context, Object path, View imageView);
}
