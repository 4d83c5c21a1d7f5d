/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout, found by id in the given root view,
 * and clears both fields in unbind so the fragment holds no views afterwards. unbind can succeed
 * only once; a second call throws.
 */
package com.zaltaza.wisdom.clock.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ycedu.wisdom.R;

public class TeacherMemberManageFragment_ViewBinding<T extends TeacherMemberManageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TeacherMemberManageFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time if the id is absent or the view is of another type; the quoted text names
    // the field in that error.
    target.rlMemberManage = Utils.findRequiredViewAsType(source, R.id.rl_memberManage, "field 'rlMemberManage'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlMemberManage = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
