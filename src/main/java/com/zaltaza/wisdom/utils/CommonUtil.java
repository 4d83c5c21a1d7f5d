/*
 * Stateless static helpers used across screens. They cover null-safe text, date formatting,
 * literal splitting, regex-based query parameter reading and rewriting, a foreground check, and
 * routing from a message type to a screen. pushMessageJump parses the extra JSON first, picks an
 * activity and its extras by type, and adds the new-task flag when the context is not an Activity.
 */
package com.zaltaza.wisdom.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.zaltaza.wisdom.application.activity.BackWebActivity;
import com.zaltaza.wisdom.application.activity.ParentClassDetailActivity;
import com.zaltaza.wisdom.clock.activity.ActivityIntroActivity;
import com.zaltaza.wisdom.homework.activity.HomeWorkDetailActivity;
import com.zaltaza.wisdom.homework.activity.ParentWorkListActivity;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small shared helpers.
 */
public class CommonUtil {

    /**
     * Sets the text, or "" for null.
     */
    public static void setTextViewData(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }

    /**
     * Formats a millisecond time with the given pattern, e.g. "yyyy.MM.dd".
     */
    public static String long2date(String pattern, long time) {
        // A new SimpleDateFormat is made on every call because one instance cannot be shared
        // between threads. The date is in the device's time zone: time 0 with "yyyy.MM.dd" gives
        // 1970.01.01 in any zone at or ahead of UTC.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Splits str at the separator (taken literally); an empty list for a null or empty string.
     */
    public static List<String> splitString(String str, String separator) {
        if (TextUtils.isEmpty(str)) {
            return new ArrayList<>();
        }
        // Pattern.quote makes a separator such as "|" or "." match itself instead of acting as a
        // regex. split drops trailing empty strings, so "a,b,," gives [a, b], while "a,,b" keeps
        // the empty middle item. Copying into an ArrayList makes the result resizable.
        return new ArrayList<>(Arrays.asList(str.split(Pattern.quote(separator))));
    }

    /**
     * The value of the query parameter name in url, or null when it is absent.
     */
    public static String getQueryString(String url, String name) {
        // The name must follow ? or &, and the value runs up to the next & or #. For example,
        // "x?a=1&b=%20c#f" with name "b" gives " c" after decoding, while "x?ab=1" does not match
        // "b". Only the first match is used.
        Matcher matcher = Pattern.compile("[?&]" + Pattern.quote(name) + "=([^&#]*)").matcher(url);
        return matcher.find() ? Uri.decode(matcher.group(1)) : null;
    }

    /**
     * Replaces the value of the query parameter name in url with value (already encoded).
     */
    public static String replaceAccessTokenReg(String url, String name, String value) {
        // Every occurrence of the parameter is rewritten, and $1 keeps its ?name= or &name=
        // prefix. quoteReplacement stops a $ or \ in value from being read as a group reference. A
        // url without the parameter comes back unchanged.
        return url.replaceAll("([?&]" + Pattern.quote(name) + "=)[^&#]*", "$1" + Matcher.quoteReplacement(value));
    }

    /**
     * Whether one of this app's processes is in the foreground.
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null, and that case counts as not in the foreground.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only a foreground process whose name equals the package name counts, and that is the
            // app's main process unless the manifest renames it.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the screen a message or a push is about, by its type: "1"-"3" OA (extra url), "4" a
     * child's homework for the parent (taskId, stuId), "5" homework for its teacher to check
     * (taskId), "6" a clock-in activity (activityId), "22" a parent class (trainId). Other types
     * and bad JSON open nothing.
     */
    public static void pushMessageJump(Context context, String msgType, String extraJson) {
        JSONObject extra;
        try {
            // A null or empty extra parses as an empty object, and any parse error stops here
            // without opening anything.
            extra = new JSONObject(TextUtils.isEmpty(extraJson) ? "{}" : extraJson);
        } catch (Exception e) {
            return;
        }
        Intent intent;
        // A switch on a null String throws, so a null type is turned into "" and reaches default.
        switch (msgType == null ? "" : msgType) {
            case "1":
            case "2":
            case "3":
                // The OA types need a url and open nothing without one. The other types pass
                // optString values, which are "" for missing keys.
                if (TextUtils.isEmpty(extra.optString("url"))) {
                    return;
                }
                intent = new Intent(context, BackWebActivity.class).putExtra("url", extra.optString("url"));
                break;
            case "4":
                intent = new Intent(context, ParentWorkListActivity.class)
                        .putExtra("taskId", extra.optString("taskId")).putExtra("stuId", extra.optString("stuId"));
                break;
            case "5":
                intent = new Intent(context, HomeWorkDetailActivity.class).putExtra("taskId", extra.optString("taskId"));
                break;
            case "6":
                intent = new Intent(context, ActivityIntroActivity.class).putExtra("activityId", extra.optString("activityId"));
                break;
            case "22":
                intent = new Intent(context, ParentClassDetailActivity.class).putExtra("trainId", extra.optString("trainId"));
                break;
            default:
                return;
        }
        // Starting an activity from a context that is not an Activity, such as a service or the
        // application, needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
