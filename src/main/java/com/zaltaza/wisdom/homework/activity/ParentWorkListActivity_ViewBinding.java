/*
 * Connects ParentWorkListActivity's annotated fields to views found by id under the given source
 * view, and sends clicks on the tips close icon to onViewClicked. Each required lookup fails with
 * a message that names the field when the view is missing. unbind undoes this: it nulls the
 * fields, detaches the click listener and drops the target, so a second call throws.
 */
package com.zaltaza.wisdom.homework.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

public class ParentWorkListActivity_ViewBinding<T extends ParentWorkListActivity> implements Unbinder {
   protected T target;

   /**
    * Kept so that unbind can remove the click listener it set on this view.
    */
   private View closeTipsView;

   @UiThread
   public ParentWorkListActivity_ViewBinding(final T target, View source) {
      this.target = target;

      target.customTitle = Utils.findRequiredViewAsType(source, R.id.customTitle, "field 'customTitle'", CustomPageTitleView.class);
      target.rlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rlTips'", RelativeLayout.class);
      // One lookup serves both the ivTipsClose field and the click handler, so the error message
      // names both.
      View view = Utils.findRequiredView(source, R.id.iv_tipsClose, "field 'ivTipsClose' and method 'onViewClicked'");
      target.ivTipsClose = Utils.castView(view, R.id.iv_tipsClose, "field 'ivTipsClose'", ImageView.class);
      closeTipsView = view;
      // The debouncing listener from the binding library ignores rapid repeat taps before
      // forwarding to onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
   }

   @CallSuper
   @Override
   public void unbind() {
      T target = this.target;
      // The target is cleared at the end of unbind, so calling unbind again fails here instead of
      // touching the released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.customTitle = null;
      target.rlTips = null;
      target.ivTipsClose = null;
      target.refreshLayout = null;
      target.recyclerView = null;

      closeTipsView.setOnClickListener(null);
      closeTipsView = null;

      this.target = null;
   }

}
