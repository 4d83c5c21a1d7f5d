/*
 * Butter Knife binding that sets the fragment's RecyclerView field from the inflated view and
 * clears that field again on unbind. The constructor throws if the id is missing or the view is
 * not a RecyclerView.
 */
package com.zaltaza.wisdom.homework.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ycedu.wisdom.R;

public class ChooseClassFragment_ViewBinding<T extends ChooseClassFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseClassFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.homeWorkChooseClassRecyclerView = Utils.findRequiredViewAsType(source, R.id.homeWork_chooseClass_recyclerView, "field 'homeWorkChooseClassRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so calling unbind again throws instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeWorkChooseClassRecyclerView = null;

    this.target = null;
  }
}
