/*
 * Connects MainActivity to its layout: it stores the container and the four tab views in the
 * activity's fields and routes clicks on each tab to onViewClicked. The tab views are also kept
 * here so unbind can remove their click listeners, after which the activity fields and stored
 * references are cleared. Calling unbind twice throws.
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

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener set on this view; the other three view fields
   * serve the same purpose.
   */
  private View resourceMainView;

  private View appMainView;

  private View messageMainView;

  private View meMainView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.flActMain = Utils.findRequiredViewAsType(source, R.id.fl_act_main, "field 'flActMain'", FrameLayout.class);
    View view;
    // A missing view throws here, with a message naming the field and the click method.
    view = Utils.findRequiredView(source, R.id.resource_main, "field 'resourceMain' and method 'onViewClicked'");
    // Fails if the view with this id is not a TabBar_Main.
    target.resourceMain = Utils.castView(view, R.id.resource_main, "field 'resourceMain'", TabBar_Main.class);
    resourceMainView = view;
    // The debouncing listener ignores further clicks until the main thread runs its posted reset,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_main, "field 'appMain' and method 'onViewClicked'");
    target.appMain = Utils.castView(view, R.id.app_main, "field 'appMain'", TabBar_Main.class);
    appMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_main, "field 'messageMain' and method 'onViewClicked'");
    target.messageMain = Utils.castView(view, R.id.message_main, "field 'messageMain'", TabBar_Main.class);
    messageMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_main, "field 'meMain' and method 'onViewClicked'");
    target.meMain = Utils.castView(view, R.id.me_main, "field 'meMain'", TabBar_Main.class);
    meMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flActMain = null;
    target.resourceMain = null;
    target.appMain = null;
    target.messageMain = null;
    target.meMain = null;

    // Removing the listeners lets the views stop referencing the anonymous listeners, which hold
    // the activity.
    resourceMainView.setOnClickListener(null);
    resourceMainView = null;
    appMainView.setOnClickListener(null);
    appMainView = null;
    messageMainView.setOnClickListener(null);
    messageMainView = null;
    meMainView.setOnClickListener(null);
    meMainView = null;
  }
}
