// Stand-in for the Umeng common SDK (com.umeng.commonsdk, not served by any registry here): only the members this app calls, as no-ops.
package com.umeng.commonsdk;

/** No analytics service here: the switches are accepted and nothing is sent. */
public class UMConfigure {
    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void setEncryptEnabled(boolean enabled) {
    }
}
