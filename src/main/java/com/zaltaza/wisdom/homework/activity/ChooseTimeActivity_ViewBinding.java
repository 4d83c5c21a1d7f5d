/*
 * Binds the six view fields of ChooseTimeActivity to views from the inflated layout and clears
 * them again when unbound. The constructor looks up each id and casts the view to the field's
 * declared type. unbind nulls every field and drops the target, so a second call fails.
 */
package com.zaltaza.wisdom.homework.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

public class ChooseTimeActivity_ViewBinding<T extends ChooseTimeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ChooseTimeActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name appears in that error.
        target.customTitle = Utils.findRequiredViewAsType(source, R.id.customTitle, "field 'customTitle'", CustomPageTitleView.class);
        target.homeWorkChooseTimeTextView = Utils.findRequiredViewAsType(source, R.id.homeWork_chooseTime_textView, "field 'homeWorkChooseTimeTextView'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
        target.chooseTime = Utils.findRequiredViewAsType(source, R.id.chooseTime, "field 'chooseTime'", RelativeLayout.class);
        target.chooseTimeLl = Utils.findRequiredViewAsType(source, R.id.chooseTime_ll, "field 'chooseTimeLl'", LinearLayout.class);
        target.chooseTimeDatePicker = Utils.findRequiredViewAsType(source, R.id.chooseTime_datePicker, "field 'chooseTimeDatePicker'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.customTitle = null;
        target.homeWorkChooseTimeTextView = null;
        target.right = null;
        target.chooseTime = null;
        target.chooseTimeLl = null;
        target.chooseTimeDatePicker = null;

        // Clearing target makes any further unbind call throw.
        this.target = null;
    }
}
