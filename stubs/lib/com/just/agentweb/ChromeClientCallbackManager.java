// Stand-in for AgentWeb 2.0 (com.just.agentweb, not served by any registry here): only the members this app calls.
package com.just.agentweb;

import android.webkit.WebView;

public class ChromeClientCallbackManager {
    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
