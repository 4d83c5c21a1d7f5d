/*
 * Butter Knife binding that fills the four annotated view fields of WelcomeActivity2 from the
 * layout when it is built and clears them in unbind. The required-view lookups throw if an id is
 * missing or the view has another type, so the layout must contain all four with matching classes.
 * Unbind may run only once, because it nulls its target reference.
 */
package com.zaltaza.wisdom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ycedu.wisdom.R;

public class WelcomeActivity2_ViewBinding<T extends WelcomeActivity2> implements Unbinder {
  protected T target;

  @UiThread
  public WelcomeActivity2_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails right away, and the description string names the field in the error.
    target.rlContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'rlContainer'", RelativeLayout.class);
    target.numberProgressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.numberProgressBar, "field 'numberProgressBar'", NumberProgressBar.class);
    target.tvProgress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.llProgress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContainer = null;
    target.numberProgressBar = null;
    target.tvProgress = null;
    target.llProgress = null;
  }
}
