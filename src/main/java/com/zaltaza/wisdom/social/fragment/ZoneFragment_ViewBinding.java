/*
 * Looks up the fragment's recycler view and refresh layout by id, casts them to their types and
 * assigns them to its fields. unbind clears both fields and drops the target. A second unbind
 * throws IllegalStateException.
 */
package com.zaltaza.wisdom.social.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ycedu.wisdom.R;

public class ZoneFragment_ViewBinding<T extends ZoneFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ZoneFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Clearing target at the end makes a repeated unbind fail loudly instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
