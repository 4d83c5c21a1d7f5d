/*
 * Binds ReleaseFailActivity's title bar and republish button fields to views found by id under the
 * source view. unbind nulls both fields and drops the target, and a second unbind call throws
 * IllegalStateException.
 */
package com.zaltaza.wisdom.homework.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

public class ReleaseFailActivity_ViewBinding<T extends ReleaseFailActivity> implements Unbinder {
   protected T target;

   @UiThread
   public ReleaseFailActivity_ViewBinding(T target, View source) {
      this.target = target;

      target.customTitle = Utils.findRequiredViewAsType(source, R.id.customTitle, "field 'customTitle'", CustomPageTitleView.class);
      target.btnRepublish = Utils.findRequiredViewAsType(source, R.id.btn_republish, "field 'btnRepublish'", Button.class);
   }

   @CallSuper
   @Override
   public void unbind() {
      T target = this.target;
      // Guards against a second unbind, because the target is nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.customTitle = null;
      target.btnRepublish = null;

      this.target = null;
   }

}
