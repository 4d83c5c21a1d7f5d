/*
 * Shows a failure screen with a title bar and a republish button. The back arrow and the republish
 * button both only finish the activity, which returns the user to the screen that launched it.
 */
package com.zaltaza.wisdom.homework.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.zaltaza.wisdom.base.BaseCommonActivity;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

public class ReleaseFailActivity extends BaseCommonActivity {

  @BindView(R.id.customTitle)
  CustomPageTitleView customTitle;
  @BindView(R.id.btn_republish)
  Button btnRepublish;

  @Override
  public int getLayoutRes() {
    return R.layout.activity_releasefail;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    initListeners();
  }

  private void initListeners() {
    customTitle.setOnLeftClickListener(new CustomPageTitleView.OnLeftClickListener() {
      @Override
      public void onLeftClick() {
        finish();
      }
    });
    btnRepublish.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Republishing does nothing more than close this screen.
        finish();
      }
    });
  }

}
