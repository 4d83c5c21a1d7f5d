/*
 * Wires ActivityPunchActivity's view fields to its layout and routes clicks from five of them to
 * the activity. Plain fields are looked up and cast in one step. The delete text, the audio, photo
 * and video icons and the commit button are looked up first and cast into their fields. Each is
 * also kept in a private field here and given a debouncing listener that calls
 * target.onViewClicked with the clicked view. unbind reverses both steps: it nulls every target
 * field, detaches each stored listener and drops the target.
 */
package com.zaltaza.wisdom.clock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

public class ActivityPunchActivity_ViewBinding<T extends ActivityPunchActivity> implements Unbinder {
  protected T target;

  /**
   * The five clickable views are held here, apart from the target's fields, so unbind can still
   * reach them to remove listeners after those fields are nulled.
   */
  private View tvDeleteView;

  private View ivAudioView;

  private View ivPhotoView;

  private View ivVideoView;

  private View btnCommitView;

  @UiThread
  public ActivityPunchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rlTips'", RelativeLayout.class);
    // The message names both the field and the handler, so a missing view is reported against
    // both.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    // Debouncing ignores further clicks until a re-enable posted to the main thread has run, so a
    // rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five views share this one handler, which gets the clicked View and must tell the
        // views apart itself.
        target.onViewClicked(v);
      }
    });
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.customTitle, "field 'customTitle'", CustomPageTitleView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvActivityInfo = Utils.findRequiredViewAsType(source, R.id.tv_activity_info, "field 'tvActivityInfo'", TextView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_studentName, "field 'tvStudentName'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNumCount = Utils.findRequiredViewAsType(source, R.id.tv_numCount, "field 'tvNumCount'", TextView.class);
    target.llText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_audio, "field 'ivAudio' and method 'onViewClicked'");
    target.ivAudio = Utils.castView(view, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    ivAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    ivVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Without this guard, a repeated unbind would throw a NullPointerException on the first field
    // write.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlTips = null;
    target.tvDelete = null;
    target.customTitle = null;
    target.llContainer = null;
    target.tvActivityInfo = null;
    target.tvStudentName = null;
    target.etContent = null;
    target.tvNumCount = null;
    target.llText = null;
    target.tvTips = null;
    target.ivAudio = null;
    target.ivPhoto = null;
    target.ivVideo = null;
    target.llType = null;
    target.recyclerView = null;
    target.btnCommit = null;

    // Detaching listeners removes the views' references to the anonymous listeners, which hold the
    // target, so the views no longer keep the activity reachable.
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    ivAudioView.setOnClickListener(null);
    ivAudioView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    // Clearing target last marks this binding as used up for the guard above.
    this.target = null;
  }
}
