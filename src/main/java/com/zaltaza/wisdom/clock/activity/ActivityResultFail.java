/*
 * Shows a fixed failure screen from its layout and reads no intent extras.
 */
package com.zaltaza.wisdom.clock.activity;

import android.os.Bundle;

import com.zaltaza.wisdom.base.BaseCommonActivity;
import com.ycedu.wisdom.R;

public class ActivityResultFail extends BaseCommonActivity {
    @Override
    public int getLayoutRes() {
        return R.layout.activity_activityresultfail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }
}
