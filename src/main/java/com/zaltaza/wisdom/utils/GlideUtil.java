/*
 * Wraps Glide's load call so that screens load images without animation.
 */
package com.zaltaza.wisdom.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading through Glide.
 */
public class GlideUtil {

    /**
     * Loads the image at url into the view; no fade, since CircleImageView cannot show one.
     */
    public static void loadImg(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle, so the load stops when
        // the context's screen goes away.
        Glide.with(context).load(url).dontAnimate().into(imageView);
    }
}
