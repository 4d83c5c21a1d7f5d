/*
 * Hosts one MessageFragment. Each time initView runs, it uses replaceFragment to put a new
 * fragment into the ll_container view of the activity_message layout.
 */
package com.zaltaza.wisdom.message.activity;

import android.os.Bundle;

import com.zaltaza.wisdom.base.BaseCommonActivity;
import com.zaltaza.wisdom.message.fragment.MessageFragment;
import com.ycedu.wisdom.R;

public class MessageActivity extends BaseCommonActivity {
    @Override
    public void initView(Bundle savedInstanceState) {
        MessageFragment messageFragment = new MessageFragment();
        replaceFragment(R.id.ll_container, messageFragment);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_message;
    }
}
