/*
 * Web screen for outside pages opened from an app. It registers no bridge actions, so the page
 * gets no user data.
 */
package com.zaltaza.wisdom.application.activity;

import com.zaltaza.wisdom.base.BaseBackWebActivity;

/**
 * Outside web pages opened from an app (extra "url"); they get no user data.
 */
public class ThirdPartWebActivity extends BaseBackWebActivity {

    @Override
    protected void initData() {
    }

    @Override
    public String getUrl() {
        return getIntent().getStringExtra("url");
    }
}
