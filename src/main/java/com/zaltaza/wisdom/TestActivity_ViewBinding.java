/*
 * Assigns TestActivity's five annotated view fields from the given layout and fails fast when a
 * view id is missing or has the wrong type. unbind sets those fields back to null. No listeners
 * are attached here, so unbind only clears the fields and the target.
 */
package com.zaltaza.wisdom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.ycedu.wisdom.R;

public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TestActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup carries the field name, so a failed binding names the field in its error
    // message.
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countDownView, "field 'countdownView'", CountdownView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvParse = Utils.findRequiredViewAsType(source, R.id.tv_parse, "field 'tvParse'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.countdownView = null;
    target.tvProgress = null;
    target.tvParse = null;
    target.rlContainer = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
