/*
 * Connects AppFragment's recyclerView and refreshLayout fields to the views found by id in the
 * inflated layout, and clears those fields again on unbind.
 */
package com.zaltaza.wisdom.application.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ycedu.wisdom.R;

public class AppFragment_ViewBinding<T extends AppFragment>
        implements Unbinder {
    protected T target;

    /**
     * Each lookup is required: findRequiredViewAsType throws if the id is absent or the view is
     * not of the given class, and the message names the field.
     */
    @UiThread
    public AppFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    /**
     * Nulls the bound fields and drops the target; a second call finds target null and throws
     * IllegalStateException.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.refreshLayout = null;

        this.target = null;
    }
}
