/*
 * Returns the session token, preferring the in-memory value and falling back to the one stored
 * under "token" through SPUtils.
 */
package com.zaltaza.wisdom.utils;

import android.text.TextUtils;

import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.model.GlobalToken;

/**
 * The current session token.
 */
public class TokenUtils {

    /**
     * The token in memory (set at login, renewed by the token proxies), else the one saved at
     * login under "token"; "" when there is none.
     */
    public static String getToken() {
        String token = GlobalToken.getToken();
        if (TextUtils.isEmpty(token)) {
            // The "" default makes SPUtils read a String, so the cast holds when the token was
            // stored as a string.
            token = (String) SPUtils.get(BaseApplication.getContext(), "token", "");
        }
        // The result is never null; callers get "" when there is no token.
        return token == null ? "" : token;
    }
}
