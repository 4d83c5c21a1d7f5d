// Stand-in for Umeng share 6 (com.umeng.socialize, not served by any registry here): only the members this app calls.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/** Nothing returns from a share app here, so activity results carry nothing to finish. */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
