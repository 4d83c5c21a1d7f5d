/*
 * Binds the fragment's recyclerView field to the view with that id under the given root and clears
 * it on unbind. Because the target reference is nulled after the first unbind, a second unbind
 * throws IllegalStateException.
 */
package com.zaltaza.wisdom.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ycedu.wisdom.R;

public class TitleInfoFragment_ViewBinding<T extends TitleInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TitleInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
