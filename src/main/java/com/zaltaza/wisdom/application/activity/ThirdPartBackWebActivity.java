/*
 * Web screen for outside pages opened before login. It registers no bridge actions and only loads
 * the "url" extra.
 */
package com.zaltaza.wisdom.application.activity;

import com.zaltaza.wisdom.base.BaseBackWebActivity;

/**
 * Outside web pages opened before login, such as parent registration (extra "url").
 */
public class ThirdPartBackWebActivity extends BaseBackWebActivity {

    @Override
    protected void initData() {
    }

    @Override
    public String getUrl() {
        return getIntent().getStringExtra("url");
    }
}
