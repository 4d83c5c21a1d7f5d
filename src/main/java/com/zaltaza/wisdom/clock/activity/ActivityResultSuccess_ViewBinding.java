/*
 * ButterKnife binding for ActivityResultSuccess. The constructor looks up three views in source by
 * id and assigns them to the target's fields, failing if one is missing or has the wrong type.
 * unbind sets those fields and the stored target to null.
 */
package com.zaltaza.wisdom.clock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

public class ActivityResultSuccess_ViewBinding<T extends ActivityResultSuccess> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityResultSuccess_ViewBinding(T target, View source) {
    this.target = target;

    target.customTitle = Utils.findRequiredViewAsType(source, R.id.customTitle, "field 'customTitle'", CustomPageTitleView.class);
    target.activityResultShareWX = Utils.findRequiredViewAsType(source, R.id.activityResult_shareWX, "field 'activityResultShareWX'", ImageView.class);
    target.btnReturn = Utils.findRequiredViewAsType(source, R.id.btn_return, "field 'btnReturn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customTitle = null;
    target.activityResultShareWX = null;
    target.btnReturn = null;

    // Dropping the target means this binding no longer keeps the finished activity reachable.
    this.target = null;
  }
}
