/*
 * Web screen for the app's own pages that answers the page's bridge calls: "closePage" finishes
 * the activity, and any other registered action is answered with the stored user data.
 */
package com.zaltaza.wisdom.application.activity;

import com.google.gson.JsonObject;
import com.zaltaza.wisdom.base.BaseBackWebActivity;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.TokenUtils;

/**
 * The app's own web pages (extra "url"). Over the bridge a page asks "getUserInfo" and gets the
 * user back in its handler "setUserInfo"; "closePage" closes the screen.
 */
public class BackWebActivity extends BaseBackWebActivity implements BaseBackWebActivity.JsNativeInteractionInterface {

    @Override
    protected void initData() {
        // Only these two actions reach receiveData.
        receiveDataFromJs("getUserInfo", this);
        receiveDataFromJs("closePage", this);
    }

    @Override
    public String getUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    public void receiveData(String action, String data) {
        if ("closePage".equals(action)) {
            finish();
            return;
        }
        JsonObject user = new JsonObject();
        // Missing preferences give empty strings rather than nulls, so the JSON always carries all
        // three keys.
        user.addProperty("userId", (String) SPUtils.get(this, "userId", ""));
        user.addProperty("roleId", (String) SPUtils.get(this, "ROLE_ID", ""));
        user.addProperty("sign", TokenUtils.getToken());
        sendDataToJs("setUserInfo", user.toString(), this);
    }

    /**
     * The bridge interface requires this method; this screen does nothing with it.
     */
    @Override
    public void sendThenGetData(String action, String data) {
    }
}
