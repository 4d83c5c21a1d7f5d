/*
 * Binds the activity's three view fields: the constructor looks each id up in source, requiring it
 * to exist with the given type, and unbind nulls them so the activity's views can be released.
 */
package com.zaltaza.wisdom.homework.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.ycedu.wisdom.R;

public class ChooseCourseActivity_ViewBinding<T extends ChooseCourseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseCourseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field names only label the error raised for a missing or mistyped view.
    target.fixedIndicatorView = Utils.findRequiredViewAsType(source, R.id.fixedIndicatorView, "field 'fixedIndicatorView'", FixedIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.customTitle, "field 'customTitle'", CustomPageTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fixedIndicatorView = null;
    target.viewPager = null;
    target.customTitle = null;
  }
}
