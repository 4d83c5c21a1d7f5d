/*
 * Web screen for live lessons that keeps the display from sleeping while this activity's window is
 * showing.
 */
package com.zaltaza.wisdom.application.activity;

import android.view.WindowManager;

import com.zaltaza.wisdom.base.BaseBackWebActivity;

/**
 * Live lessons (extra "url"); the screen stays on while the page plays.
 */
public class LiveWebActivity extends BaseBackWebActivity {

    /**
     * The flag belongs to this activity's window, so it stops applying once the screen closes.
     */
    @Override
    protected void initData() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public String getUrl() {
        return getIntent().getStringExtra("url");
    }
}
