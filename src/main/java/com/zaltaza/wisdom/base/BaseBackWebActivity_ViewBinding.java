/*
 * Binds the four views of the back-button web activity by resource ID and routes clicks on the
 * back and finish buttons to onViewClicked through debouncing listeners. The constructor fails
 * through findRequiredView if any view is missing. unbind clears the target's fields and both
 * listeners and refuses a second call.
 */
package com.zaltaza.wisdom.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ycedu.wisdom.R;

public class BaseBackWebActivity_ViewBinding<T extends BaseBackWebActivity> implements Unbinder {
    /**
     * Cleared by unbind; its being null marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View backView;
    private View finishView;



    @UiThread
    public BaseBackWebActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The back view is both a bound field and a click source, so it is fetched once, cast for
        // the field and then given the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBackImageView' and method 'onViewClicked'");
        target.mBackImageView = Utils.castView(view, R.id.iv_back, "field 'mBackImageView'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mFinishImageView' and method 'onViewClicked'");
        target.mFinishImageView = Utils.castView(view, R.id.iv_finish, "field 'mFinishImageView'", ImageView.class);
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are fetched and cast in one call.
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitleTextView'", TextView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mLinearLayout'", LinearLayout.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBackImageView = null;
        target.mFinishImageView = null;
        target.mTitleTextView = null;
        target.mLinearLayout = null;

        // Removes the listeners so the released views no longer call into the activity.
        backView.setOnClickListener(null);
        backView = null;
        finishView.setOnClickListener(null);
        finishView = null;

        this.target = null;
    }
}
