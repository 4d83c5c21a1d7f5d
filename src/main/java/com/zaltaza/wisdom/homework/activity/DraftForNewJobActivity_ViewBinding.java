/*
 * Connects DraftForNewJobActivity's four @BindView fields to views in a given view tree using
 * butterknife's Utils. Binding happens once in the constructor, and unbind releases the views and
 * the activity reference.
 */
package com.zaltaza.wisdom.homework.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

/**
 * The type parameter lets the binding also serve subclasses of the activity. The fields it fills
 * must be visible from this package, which is why the activity leaves them non-private.
 */
public class DraftForNewJobActivity_ViewBinding<T extends DraftForNewJobActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DraftForNewJobActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id and checks its type. If the view is missing or has another
    // type, it fails with an exception naming the field given in the description text.
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.customTitle, "field 'customTitle'", CustomPageTitleView.class);
    target.homeWorkDraftRecyclerView = Utils.findRequiredViewAsType(source, R.id.homeWork_draft_recyclerView, "field 'homeWorkDraftRecyclerView'", RecyclerView.class);
    target.homeWorkNewHomeWork = Utils.findRequiredViewAsType(source, R.id.homeWork_newHomeWork, "field 'homeWorkNewHomeWork'", TextView.class);
    target.homeWorkDraftNoData = Utils.findRequiredViewAsType(source, R.id.homeWork_draft_noData, "field 'homeWorkDraftNoData'", RelativeLayout.class);
  }

  /**
   * Clears the views so the activity no longer references them; subclasses that override it must
   * call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customTitle = null;
    target.homeWorkDraftRecyclerView = null;
    target.homeWorkNewHomeWork = null;
    target.homeWorkDraftNoData = null;

    this.target = null;
  }
}
