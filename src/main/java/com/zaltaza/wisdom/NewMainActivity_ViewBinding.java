/*
 * Connects NewMainActivity's annotated fields to views in the given layout and routes clicks on
 * each of the three tab views to onViewClicked. The constructor looks up every view by id and
 * fails if one is missing or has the wrong type. The tab views are also kept here so that unbind
 * can detach their listeners. unbind clears the activity's fields and the listeners, and may run
 * only once.
 */
package com.zaltaza.wisdom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaza.wisdom.widget.TabBar_Main;
import com.ycedu.wisdom.R;

public class NewMainActivity_ViewBinding<T extends NewMainActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already released.
   */
  protected T target;

  private View homeMainView;

  private View messageMainView;

  private View meMainView;

  @UiThread
  public NewMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.flActMain = Utils.findRequiredViewAsType(source, R.id.fl_act_main, "field 'flActMain'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.home_main, "field 'homeMain' and method 'onViewClicked'");
    target.homeMain = Utils.castView(view, R.id.home_main, "field 'homeMain'", TabBar_Main.class);
    homeMainView = view;
    // ButterKnife's debouncing listener ignores a click that follows too quickly after the
    // previous one before forwarding it to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_main, "field 'messageMain' and method 'onViewClicked'");
    target.messageMain = Utils.castView(view, R.id.message_main, "field 'messageMain'", TabBar_Main.class);
    messageMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_main, "field 'meMain' and method 'onViewClicked'");
    target.meMain = Utils.castView(view, R.id.me_main, "field 'meMain'", TabBar_Main.class);
    meMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flActMain = null;
    target.homeMain = null;
    target.messageMain = null;
    target.meMain = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    homeMainView.setOnClickListener(null);
    homeMainView = null;
    messageMainView.setOnClickListener(null);
    messageMainView = null;
    meMainView.setOnClickListener(null);
    meMainView = null;

    this.target = null;
  }
}
