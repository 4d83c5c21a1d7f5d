/*
 * Finds the two header images, the list, the refresh layout and the title view in the given source
 * view and stores them in the target activity's fields. Clicks on both images are routed to the
 * target's onViewClicked. unbind reverses this and may run only once.
 */
package com.zaltaza.wisdom.homework.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

public class HomeWorkHomePageActivity_ViewBinding<T extends HomeWorkHomePageActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are also kept here, so unbind can still detach their listeners after the
   * target's fields are cleared.
   */
  private View bzzyImgView;

  private View jczyImgView;

  @UiThread
  public HomeWorkHomePageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.homeWork_zyht_bzzy_img, "field 'homeWorkZyhtBzzyImg' and method 'onViewClicked'");
    target.homeWorkZyhtBzzyImg = Utils.castView(view, R.id.homeWork_zyht_bzzy_img, "field 'homeWorkZyhtBzzyImg'", ImageView.class);
    bzzyImgView = view;
    // A debouncing listener drops further clicks until the main thread resets it, so a fast double
    // tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeWork_zyht_jczy_img, "field 'homeWorkZyhtJczyImg' and method 'onViewClicked'");
    target.homeWorkZyhtJczyImg = Utils.castView(view, R.id.homeWork_zyht_jczy_img, "field 'homeWorkZyhtJczyImg'", ImageView.class);
    jczyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.homeWorkZyhtRecyclerView = Utils.findRequiredViewAsType(source, R.id.homeWork_zyht_recyclerView, "field 'homeWorkZyhtRecyclerView'", RecyclerView.class);
    target.homeWorkZyhtRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homeWork_zyht_refreshLayout, "field 'homeWorkZyhtRefreshLayout'", SwipeRefreshLayout.class);
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.customTitle, "field 'customTitle'", CustomPageTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target becomes null only as the last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeWorkZyhtBzzyImg = null;
    target.homeWorkZyhtJczyImg = null;
    target.homeWorkZyhtRecyclerView = null;
    target.homeWorkZyhtRefreshLayout = null;
    target.customTitle = null;

    // Detaching the listeners drops the references to target that their anonymous classes
    // captured.
    bzzyImgView.setOnClickListener(null);
    bzzyImgView = null;
    jczyImgView.setOnClickListener(null);
    jczyImgView = null;

    this.target = null;
  }
}
