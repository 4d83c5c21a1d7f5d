/*
 * Adjusts AgentWeb's default WebView settings: after the defaults are applied it lets network
 * images load, blocks file access, disables geolocation, sets font sizes and enables pinch zoom
 * without the on-screen zoom buttons.
 */
package com.zaltaza.wisdom.network;

import android.os.Build;
import android.webkit.WebView;

import com.just.agentweb.AgentWebSettings;
import com.just.agentweb.WebDefaultSettingsManager;

public class WebSettingsConfig extends WebDefaultSettingsManager {
    @Override
        public AgentWebSettings toSetting(WebView webView) {
        // Must run first so the defaults exist and the calls below override them.
        super.toSetting(webView);
        getWebSettings().setBlockNetworkImage(false);//允许加载网络图片
        getWebSettings().setAllowFileAccess(false);// 禁止访问文件
        // These two setters exist only from API 16 (JELLY_BEAN), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWebSettings().setAllowFileAccessFromFileURLs(false);//禁止file URL中的JS访问其他文件
            getWebSettings().setAllowUniversalAccessFromFileURLs(false);//禁止file URL中的JS访问任意来源
        }
        getWebSettings().setNeedInitialFocus(true);

        getWebSettings().setDefaultFontSize(16);
        getWebSettings().setMinimumFontSize(12);

        // 禁用地理定位
        getWebSettings().setGeolocationEnabled(false);

        getWebSettings().setSupportZoom(true);//是否可以缩放
        getWebSettings().setBuiltInZoomControls(true);//启用内置缩放
        getWebSettings().setUseWideViewPort(true);//使用宽视口
        getWebSettings().setDisplayZoomControls(false);//隐藏webview缩放按钮

        // 再次禁用地理定位
        getWebSettings().setGeolocationEnabled(false);
        return this;
    }
}
