// Stand-in for JPush 3.x (cn.jpush.android, not served by any registry here): only the members this app calls, as no-ops.
package cn.jpush.android.api;

import android.content.Context;

/** No push service here: alias and start/stop requests are accepted and do nothing. */
public class JPushInterface {
    private JPushInterface() {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void stopPush(Context context) {
    }

    public static void resumePush(Context context) {
    }
}
