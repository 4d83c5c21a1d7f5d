/*
 * Connects SearchActivity's annotated fields to views in its layout and routes clicks on four of
 * them to onViewClicked, then undoes this in unbind. The constructor fills every field from the
 * source view. unbind nulls those fields, removes the four listeners and clears target, so a
 * second unbind throws instead of running twice.
 */
package com.zaltaza.wisdom.search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaza.wisdom.search.utils.ZFlowLayout;
import com.ycedu.wisdom.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still reach these views to remove their listeners after the target's own
   * fields have been nulled.
   */
  private View clearHistoryView;

  private View searchTvCancelView;

  private View hideSearchView;

  private View searchIconView;

  /**
   * Each clickable view is first fetched as a plain View, so the same reference can be cast into
   * the field, given a listener, and stored for unbind.
   */
  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup throws, naming the quoted field, when the id is missing or
    // the view is not the requested type.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.autoSearch = Utils.findRequiredViewAsType(source, R.id.auto_search, "field 'autoSearch'", AutoCompleteTextView.class);
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", ZFlowLayout.class);
    target.searchHot = Utils.findRequiredViewAsType(source, R.id.search_hot, "field 'searchHot'", ZFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.clearHistory, "field 'clearHistory' and method 'onViewClicked'");
    target.clearHistory = Utils.castView(view, R.id.clearHistory, "field 'clearHistory'", ImageView.class);
    clearHistoryView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv_cancel, "field 'searchTvCancel' and method 'onViewClicked'");
    target.searchTvCancel = Utils.castView(view, R.id.search_tv_cancel, "field 'searchTvCancel'", TextView.class);
    searchTvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.hideSearch, "field 'hideSearch' and method 'onViewClicked'");
    target.hideSearch = Utils.castView(view, R.id.hideSearch, "field 'hideSearch'", ImageView.class);
    hideSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_icon, "field 'searchIcon' and method 'onViewClicked'");
    target.searchIcon = Utils.castView(view, R.id.search_icon, "field 'searchIcon'", ImageView.class);
    searchIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llContainer = null;
    target.autoSearch = null;
    target.searchHistory = null;
    target.searchHot = null;
    target.clearHistory = null;
    target.searchTvCancel = null;
    target.hideSearch = null;
    target.searchIcon = null;

    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
    searchTvCancelView.setOnClickListener(null);
    searchTvCancelView = null;
    hideSearchView.setOnClickListener(null);
    hideSearchView = null;
    searchIconView.setOnClickListener(null);
    searchIconView = null;

    this.target = null;
  }
}
