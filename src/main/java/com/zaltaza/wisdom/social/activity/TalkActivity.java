/*
 * Hosts the user's own talk list in fl_container, and the title bar's right button opens
 * PublishTalkActivity.
 */
package com.zaltaza.wisdom.social.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zaltaza.wisdom.base.BaseCommonActivity;
import com.zaltaza.wisdom.social.fragment.TalkFragment;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

/**
 * The user's own talks, with "发表" to publish one.
 */
public class TalkActivity extends BaseCommonActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.social_activity_talk;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((CustomPageTitleView) findViewById(R.id.customTitle)).setOnRightClickListener(() -> startActivity(new Intent(mContext, PublishTalkActivity.class)));
        // On recreation savedInstanceState is non-null and the fragment manager brings back the
        // existing TalkFragment, so a new one is created only on a fresh start.
        if (savedInstanceState == null) {
            replaceFragment(R.id.fl_container, TalkFragment.newInstance("mine", null));
        }
    }
}
