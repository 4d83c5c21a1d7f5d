/*
 * Binds the customTitle, btnReturn and relativeReleaseOtherClass fields of ReleaseSuccessActivity
 * to their layout ids and clears them again. Each lookup fails if the view is missing or has the
 * wrong type. unbind sets the three fields and the target to null.
 */
package com.zaltaza.wisdom.homework.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

public class ReleaseSuccessActivity_ViewBinding<T extends ReleaseSuccessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReleaseSuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.customTitle = Utils.findRequiredViewAsType(source, R.id.customTitle, "field 'customTitle'", CustomPageTitleView.class);
    target.btnReturn = Utils.findRequiredViewAsType(source, R.id.btn_return, "field 'btnReturn'", TextView.class);
    target.relativeReleaseOtherClass = Utils.findRequiredViewAsType(source, R.id.relative_releaseOtherClass, "field 'relativeReleaseOtherClass'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because the target was set to null by the first call, a second unbind fails right away
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customTitle = null;
    target.btnReturn = null;
    target.relativeReleaseOtherClass = null;

    this.target = null;
  }
}
