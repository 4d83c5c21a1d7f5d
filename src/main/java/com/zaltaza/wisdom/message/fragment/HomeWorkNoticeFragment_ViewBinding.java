/*
 * Connects HomeWorkNoticeFragment to its inflated layout. The constructor looks up the recycler
 * view and refresh layout by id, stores them in the fragment's fields, and routes contact icon
 * clicks to onViewClicked. unbind undoes all of this and may run only once.
 */
package com.zaltaza.wisdom.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ycedu.wisdom.R;

public class HomeWorkNoticeFragment_ViewBinding<T extends HomeWorkNoticeFragment> implements Unbinder {
  protected T target;

  private View viewIvContact;

  @UiThread
  public HomeWorkNoticeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If an id is missing from the layout, the lookup fails with an error that names the field or
    // method given in its description string.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_contact, "method 'onViewClicked'");
    viewIvContact = view;
    // The debouncing listener drops rapid repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;

    viewIvContact.setOnClickListener(null);
    viewIvContact = null;

    this.target = null;
  }
}
