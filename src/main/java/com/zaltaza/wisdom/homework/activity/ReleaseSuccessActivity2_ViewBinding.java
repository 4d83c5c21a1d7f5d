/*
 * Binds the three view fields of ReleaseSuccessActivity2 to their layout ids and later clears
 * them. The constructor looks up each id in the source view and fails if the view is missing or
 * has the wrong type. unbind sets the fields and the target reference to null, so calling it a
 * second time throws IllegalStateException.
 */
package com.zaltaza.wisdom.homework.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

public class ReleaseSuccessActivity2_ViewBinding<T extends ReleaseSuccessActivity2> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    @UiThread
    public ReleaseSuccessActivity2_ViewBinding(T target, View source) {
        this.target = target;

        target.customTitle = Utils.findRequiredViewAsType(source, R.id.customTitle, "field 'customTitle'", CustomPageTitleView.class);
        target.btnReturn = Utils.findRequiredViewAsType(source, R.id.btn_return, "field 'btnReturn'", TextView.class);
        target.relativeReleaseOtherClass = Utils.findRequiredViewAsType(source, R.id.relative_releaseOtherClass, "field 'relativeReleaseOtherClass'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.customTitle = null;
        target.btnReturn = null;
        target.relativeReleaseOtherClass = null;

        this.target = null;
    }
}
