/*
 * Sets a resource's type icon on an ImageView. The suffix is normalised and looked up in iconOf,
 * and suffixType is tried the same way only if that lookup yields the generic icon.
 */
package com.zaltaza.wisdom.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.ycedu.wisdom.R;

import java.util.Locale;

/**
 * The type icon of a resource, picked by its file suffix.
 */
public class ResourceImgUtil {

    /**
     * @param suffixType the resource's type (e.g. "video"), used when the suffix is unknown
     * @param suffix     the file suffix, e.g. "mp4" or ".pdf"
     */
    public static void loadResourceImg(ImageView imageView, String suffixType, String suffix) {
        // Lower-casing with Locale.ROOT and dropping dots turns both ".MP4" and "mp4" into "mp4".
        // A null or empty suffix becomes "", which maps to the generic icon.
        String type = TextUtils.isEmpty(suffix) ? "" : suffix.toLowerCase(Locale.ROOT).replace(".", "");
        int icon = iconOf(type);
        // Example: suffix "zip" with suffixType "video" first gets icon_res_other, then the video
        // icon.
        if (icon == R.drawable.icon_res_other && !TextUtils.isEmpty(suffixType)) {
            icon = iconOf(suffixType.toLowerCase(Locale.ROOT).replace(".", ""));
        }
        imageView.setImageResource(icon);
    }

    private static int iconOf(String type) {
        // Category words such as "video", "image" or "excel" sit beside the suffixes, so one table
        // serves both the suffix and suffixType.
        switch (type) {
            case "mp4": case "avi": case "mov": case "flv": case "wmv": case "mkv": case "rmvb": case "3gp": case "video":
                return R.drawable.icon_res_video;
            case "mp3": case "wav": case "wma": case "aac": case "m4a": case "amr": case "audio":
                return R.drawable.icon_res_audio;
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": case "image":
                return R.drawable.icon_res_image;
            case "pdf":
                return R.drawable.icon_res_pdf;
            case "doc": case "docx": case "txt": case "word":
                return R.drawable.icon_res_word;
            case "ppt": case "pptx":
                return R.drawable.icon_res_ppt;
            case "xls": case "xlsx": case "excel":
                return R.drawable.icon_res_excel;
            default:
                return R.drawable.icon_res_other;
        }
    }
}
