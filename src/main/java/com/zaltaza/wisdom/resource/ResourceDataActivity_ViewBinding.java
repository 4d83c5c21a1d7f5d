/*
 * Binds the activity's six view fields by id from the source view and routes clicks on the back,
 * search and filter views to onViewClicked through debouncing listeners. It keeps those three
 * clicked views so unbind can detach their listeners later. unbind nulls every bound field,
 * removes the three listeners and then clears target, so a second call throws
 * IllegalStateException. Construction is marked for the UI thread.
 */
package com.zaltaza.wisdom.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.ycedu.wisdom.R;

/**
 * class: com.zaltaza.wisdom.resource.ResourceDataActivity_ViewBinding
 */

public class ResourceDataActivity_ViewBinding<T extends ResourceDataActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View ivSearchView;

  private View llFilterView;

  @UiThread
  public ResourceDataActivity_ViewBinding(final T activity, View source) {
    this.target = activity;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    activity.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    // tvFilter has no click binding, so it is found and cast in one step and no view reference is
    // kept.
    activity.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onViewClicked'");
    activity.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.fixedIndicatorView =
        Utils.findRequiredViewAsType(source, R.id.fixedIndicatorView, "field 'fixedIndicatorView'",
            FixedIndicatorView.class);
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so this rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ivSearch = null;
    target.tvFilter = null;
    target.llFilter = null;
    target.fixedIndicatorView = null;
    target.viewPager = null;

    // Listeners are cleared through the kept view references, because the target's fields were
    // nulled just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;

    this.target = null;
  }
}
