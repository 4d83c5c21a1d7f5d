/*
 * Reads product settings from string resources through the application context. Only the base URL
 * can be replaced at run time, through a system property.
 */
package com.zaltaza.wisdom.utils;

import android.text.TextUtils;

import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.app.BaseApplication;

/**
 * The product settings (res/values/produce.xml): backend base URL, tenant id and product type.
 */
public class ProduceUtil {

    /**
     * The backend base URL (ending with "/"); the system property wisdom.baseUrl, when set, wins
     * over the shipped setting.
     */
    public static String getUrl() {
        String url = System.getProperty("wisdom.baseUrl");
        // A property that is unset or empty falls back to the resource, so setting it to "" never
        // blanks the URL.
        if (TextUtils.isEmpty(url)) {
            url = BaseApplication.getContext().getString(R.string.produce_url);
        }
        return url;
    }

    public static String getTenantId() {
        return BaseApplication.getContext().getString(R.string.produce_tenant_id);
    }

    /**
     * The product type, e.g. "ycedu" or "wanbailin".
     */
    public static String getType() {
        return BaseApplication.getContext().getString(R.string.produce_type);
    }
}
