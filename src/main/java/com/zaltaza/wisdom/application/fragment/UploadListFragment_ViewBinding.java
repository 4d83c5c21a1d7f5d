/*
 * Connects the list view field of an UploadListFragment. The constructor finds lv_frag_upload in
 * the source view as a required ListView and assigns it, and unbind clears that field and drops
 * the target.
 */
package com.zaltaza.wisdom.application.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ycedu.wisdom.R;

public class UploadListFragment_ViewBinding<T extends UploadListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public UploadListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_frag_upload, "field 'mListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mListView = null;

        this.target = null;
    }
}
