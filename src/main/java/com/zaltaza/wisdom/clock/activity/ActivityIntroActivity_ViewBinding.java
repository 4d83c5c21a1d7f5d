/*
 * Connects ActivityIntroActivity's eight annotated view fields to the views in its layout and
 * later disconnects them. The constructor looks up each id in the source view and assigns the
 * result to the matching target field. unbind nulls those fields and drops the target, and it can
 * run only once.
 */
package com.zaltaza.wisdom.clock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

public class ActivityIntroActivity_ViewBinding<T extends ActivityIntroActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityIntroActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not of
    // the requested type.
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.customTitle, "field 'customTitle'", CustomPageTitleView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvGradeInfo = Utils.findRequiredViewAsType(source, R.id.tv_gradeInfo, "field 'tvGradeInfo'", TextView.class);
    target.tvBuilder = Utils.findRequiredViewAsType(source, R.id.tv_builder, "field 'tvBuilder'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, instead of failing on the field
    // writes below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvNum = null;
    target.tvGradeInfo = null;
    target.tvBuilder = null;
    target.tvType = null;
    target.tvContent = null;

    this.target = null;
  }
}
