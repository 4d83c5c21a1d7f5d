/*
 * Butter Knife binding for WelcomeActivity that stores its container view and sends clicks on it
 * to onViewClicked through a debouncing listener. The view is also kept in this object so unbind
 * can detach the listener after the target's field has been cleared.
 */
package com.zaltaza.wisdom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.ycedu.wisdom.R;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  private View llContainerView;

  @UiThread
  public WelcomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_container, "field 'llContainer' and method 'onViewClicked'");
    target.llContainer = butterknife.internal.Utils.castView(view, R.id.ll_container, "field 'llContainer'", RelativeLayout.class);
    // Kept because unbind nulls the target's field but must still remove the click listener.
    llContainerView = view;
    // The debouncing listener drops rapid repeated taps, so onViewClicked is not run twice for one
    // double tap.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    llContainerView.setOnClickListener(null);
    llContainerView = null;
  }
}
