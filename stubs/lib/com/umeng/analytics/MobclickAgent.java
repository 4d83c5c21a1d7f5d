// Stand-in for Umeng analytics 7 (com.umeng.analytics, not served by any registry here): only the members this app calls, as no-ops.
package com.umeng.analytics;

import android.content.Context;

/** No analytics service here: page events are accepted and nothing is sent. */
public class MobclickAgent {
    public enum EScenarioType {
        E_UM_NORMAL
    }

    private MobclickAgent() {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
