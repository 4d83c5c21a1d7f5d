/*
 * Connects the seven view fields of ReleaseTaskActivity to their layout ids and later releases
 * them. The constructor stores the target and looks up each id in the source view, failing if a
 * view is missing or has the wrong type. unbind sets all seven fields and the target reference to
 * null.
 */
package com.zaltaza.wisdom.homework.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ycedu.wisdom.R;

public class ReleaseTaskActivity_ViewBinding<T extends ReleaseTaskActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null target means the bindings are already released, so a second
     * unbind throws IllegalStateException.
     */
    protected T target;

    @UiThread
    public ReleaseTaskActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The description string names the field, so a failed lookup says which binding did not
        // match the layout.
        target.homeWorkReleaseTask = Utils.findRequiredViewAsType(source, R.id.homeWork_releaseTask, "field 'homeWorkReleaseTask'", RecyclerView.class);
        target.homeWorkReleaseTaskRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homeWork_releaseTask_refreshLayout, "field 'homeWorkReleaseTaskRefreshLayout'", SwipeRefreshLayout.class);
        target.homeWorkReleaseTaskBack = Utils.findRequiredViewAsType(source, R.id.homeWork_releaseTask_back, "field 'homeWorkReleaseTaskBack'", LinearLayout.class);
        target.homeWorkReleaseTaskClass = Utils.findRequiredViewAsType(source, R.id.homeWork_releaseTask_class, "field 'homeWorkReleaseTaskClass'", LinearLayout.class);
        target.homeWorkReleaseTaskTxtCLass = Utils.findRequiredViewAsType(source, R.id.homeWork_releaseTask_txtCLass, "field 'homeWorkReleaseTaskTxtCLass'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The activity must not use these views after unbind, because each field is null from this
        // point on.
        target.homeWorkReleaseTask = null;
        target.homeWorkReleaseTaskRefreshLayout = null;
        target.homeWorkReleaseTaskBack = null;
        target.homeWorkReleaseTaskClass = null;
        target.homeWorkReleaseTaskTxtCLass = null;
        target.tvTitle = null;
        target.ivRight = null;

        this.target = null;
    }
}
