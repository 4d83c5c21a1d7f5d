// Stand-in for AgentWeb 2.0 (com.just.agentweb, not served by any registry here): only the members this app calls.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** The default settings: JavaScript and DOM storage on; subclasses add their own after super. */
public class WebDefaultSettingsManager implements AgentWebSettings {
    private WebSettings webSettings;

    @Override
    public AgentWebSettings toSetting(WebView webView) {
        // Only four options are set here; AgentWeb's own default manager also sets cache, zoom and
        // more.
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return webSettings;
    }
}
