/*
 * Connects EditHomeWorkForNewJobActivity's seventeen view fields to views in a given view tree:
 * the title, the text box, the add-image button, four filter check boxes, three thumbnail,
 * delete-icon and container triples, and the outer layout. All lookups run once in the
 * constructor, and unbind releases them with the activity reference.
 */
package com.zaltaza.wisdom.homework.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

/**
 * The type parameter lets the binding serve subclasses too. The fields it assigns must be
 * reachable from this package, so the activity does not make them private.
 */
public class EditHomeWorkForNewJobActivity_ViewBinding<T extends EditHomeWorkForNewJobActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditHomeWorkForNewJobActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup verifies the id and the view class. A missing view, or one of another
    // type, fails immediately with an exception naming the field in the description string.
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.customTitle, "field 'customTitle'", CustomPageTitleView.class);
    target.homeWorkEdit = Utils.findRequiredViewAsType(source, R.id.homeWork_edit, "field 'homeWorkEdit'", EditText.class);
    target.homeWorkAddImg = Utils.findRequiredViewAsType(source, R.id.homeWork_addImg, "field 'homeWorkAddImg'", ImageView.class);
    // The four CheckBox fields hold the all, image, video and voice filters.
    target.homeWorkEditAll = Utils.findRequiredViewAsType(source, R.id.homeWork_edit_all, "field 'homeWorkEditAll'", CheckBox.class);
    target.homeWorkEditImage = Utils.findRequiredViewAsType(source, R.id.homeWork_edit_image, "field 'homeWorkEditImage'", CheckBox.class);
    target.homeWorkEditVideo = Utils.findRequiredViewAsType(source, R.id.homeWork_edit_video, "field 'homeWorkEditVideo'", CheckBox.class);
    target.homeWorkEditVoice = Utils.findRequiredViewAsType(source, R.id.homeWork_edit_voice, "field 'homeWorkEditVoice'", CheckBox.class);
    // The numbered ImageView, delete ImageView and RelativeLayout ids 1 to 3 form three slots. The
    // thumbnail, delete icon and container of a slot share its number.
    target.ivHomework1 = Utils.findRequiredViewAsType(source, R.id.iv_homework1, "field 'ivHomework1'", ImageView.class);
    target.ivImgDelete1 = Utils.findRequiredViewAsType(source, R.id.iv_imgDelete1, "field 'ivImgDelete1'", ImageView.class);
    target.ivHomework2 = Utils.findRequiredViewAsType(source, R.id.iv_homework2, "field 'ivHomework2'", ImageView.class);
    target.ivImgDelete2 = Utils.findRequiredViewAsType(source, R.id.iv_imgDelete2, "field 'ivImgDelete2'", ImageView.class);
    target.ivHomework3 = Utils.findRequiredViewAsType(source, R.id.iv_homework3, "field 'ivHomework3'", ImageView.class);
    target.ivImgDelete3 = Utils.findRequiredViewAsType(source, R.id.iv_imgDelete3, "field 'ivImgDelete3'", ImageView.class);
    target.ivRl1 = Utils.findRequiredViewAsType(source, R.id.iv_rl1, "field 'ivRl1'", RelativeLayout.class);
    target.ivRl2 = Utils.findRequiredViewAsType(source, R.id.iv_rl2, "field 'ivRl2'", RelativeLayout.class);
    target.ivRl3 = Utils.findRequiredViewAsType(source, R.id.iv_rl3, "field 'ivRl3'", RelativeLayout.class);
    target.editHomeWorkLl = Utils.findRequiredViewAsType(source, R.id.editHomeWork_ll, "field 'editHomeWorkLl'", LinearLayout.class);
  }

  /**
   * Nulls every bound field and then target. Subclasses that override it must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customTitle = null;
    target.homeWorkEdit = null;
    target.homeWorkAddImg = null;
    target.homeWorkEditAll = null;
    target.homeWorkEditImage = null;
    target.homeWorkEditVideo = null;
    target.homeWorkEditVoice = null;
    target.ivHomework1 = null;
    target.ivImgDelete1 = null;
    target.ivHomework2 = null;
    target.ivImgDelete2 = null;
    target.ivHomework3 = null;
    target.ivImgDelete3 = null;
    target.ivRl1 = null;
    target.ivRl2 = null;
    target.ivRl3 = null;
    target.editHomeWorkLl = null;

    // Dropping target releases the activity and makes a later unbind fail the check above.
    this.target = null;
  }
}
