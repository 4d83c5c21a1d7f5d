// Stand-in for AgentWeb 2.0 (com.just.agentweb, not served by any registry here): only the members this app calls.
package com.just.agentweb;

import android.webkit.CookieManager;

public final class AgentWebConfig {
    private AgentWebConfig() {
    }

    public static void removeSessionCookies() {
        CookieManager.getInstance().removeSessionCookies(null);
    }
}
