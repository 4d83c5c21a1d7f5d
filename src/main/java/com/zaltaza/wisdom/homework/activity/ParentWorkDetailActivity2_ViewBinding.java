/*
 * Connects a ParentWorkDetailActivity2 to its layout: each required view is found in source, cast
 * to its field's type and stored on target. Seven of these views, the three annex images, the
 * voice, photo and video images and the commit button, forward clicks to target.onViewClicked
 * through a debouncing listener. The constructor is meant for the UI thread once the layout
 * exists. unbind then clears every field and listener, and a second unbind throws.
 */
package com.zaltaza.wisdom.homework.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

public class ParentWorkDetailActivity2_ViewBinding<T extends ParentWorkDetailActivity2> implements Unbinder {
  protected T target;

  /**
   * Views with click listeners are held here too, so unbind can detach them even after the
   * target's fields are null.
   */
  private View annex1View;

  private View annex2View;

  private View annex3View;

  private View voiceView;

  private View photoView;

  private View videoView;

  private View commitView;

  @UiThread
  public ParentWorkDetailActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // or the view has the wrong class, so a layout change fails at bind time rather than later.
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.customTitle, "field 'customTitle'", CustomPageTitleView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // A clickable view is fetched once as a plain View, cast for the field and kept for listener
    // removal, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.iv_annex1, "field 'ivAnnex1' and method 'onViewClicked'");
    target.ivAnnex1 = Utils.castView(view, R.id.iv_annex1, "field 'ivAnnex1'", ImageView.class);
    annex1View = view;
    // The listener captures the final target parameter; clicks that arrive before the previous
    // click's reset on the main thread are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_annex2, "field 'ivAnnex2' and method 'onViewClicked'");
    target.ivAnnex2 = Utils.castView(view, R.id.iv_annex2, "field 'ivAnnex2'", ImageView.class);
    annex2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_annex3, "field 'ivAnnex3' and method 'onViewClicked'");
    target.ivAnnex3 = Utils.castView(view, R.id.iv_annex3, "field 'ivAnnex3'", ImageView.class);
    annex3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAnnex = Utils.findRequiredViewAsType(source, R.id.ll_annex, "field 'llAnnex'", LinearLayout.class);
    // viewLine is typed as a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlHomework = Utils.findRequiredViewAsType(source, R.id.rl_homework, "field 'rlHomework'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The commit button passes the clicked view to the same onViewClicked that receives the image
    // clicks.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these assignments run, reads of these fields in the activity see null, and the binding
    // no longer keeps the views reachable through target.
    target.customTitle = null;
    target.rlContainer = null;
    target.tvContent = null;
    target.ivAnnex1 = null;
    target.ivAnnex2 = null;
    target.ivAnnex3 = null;
    target.llAnnex = null;
    target.viewLine = null;
    target.llType = null;
    target.tvTips = null;
    target.ivVoice = null;
    target.ivPhoto = null;
    target.ivVideo = null;
    target.rlHomework = null;
    target.recyclerView = null;
    target.btnCommit = null;

    // Removing each listener breaks the link from the view back to target through the captured
    // anonymous class.
    annex1View.setOnClickListener(null);
    annex1View = null;
    annex2View.setOnClickListener(null);
    annex2View = null;
    annex3View.setOnClickListener(null);
    annex3View = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    // Nulled last, so the guard above trips only after a full, successful unbind.
    this.target = null;
  }
}
