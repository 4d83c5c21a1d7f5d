/*
 * Connects LoginActivity's fields to the inflated layout and routes its clicks. The constructor
 * finds each view by id, casts it and assigns it to the target's field. For the logo, the login
 * button and the register link it also installs a click listener that calls onViewClicked. unbind
 * reverses this by clearing the fields and detaching the listeners, and it can run only once.
 */
package com.zaltaza.wisdom.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ycedu.wisdom.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listeners after the target's fields are cleared.
     */
    private View ivLoginView;
    private View btLoginView;
    private View tvRegisterView;

    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;

        // findRequiredView fails with this description when the id is missing from the layout, so
        // layout ids and field names must stay in step.
        view = Utils.findRequiredView(source, R.id.iv_login, "field 'ivLogin' and method 'onViewClicked'");
        target.ivLogin = Utils.castView(view, R.id.iv_login, "field 'ivLogin'", ImageView.class);
        ivLoginView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // next main-thread pass, which blocks rapid duplicate taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);

        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);

        view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
        target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
        btLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.rv_parentRegister, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.rv_parentRegister, "field 'tvRegister'", TextView.class);
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tvWeb'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because target is set to null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivLogin = null;
        target.etAccount = null;
        target.etPassword = null;
        target.btLogin = null;
        target.tvRegister = null;
        target.tvWeb = null;

        // Removing the listeners stops the views from holding references back to the activity.
        ivLoginView.setOnClickListener(null);
        ivLoginView = null;
        btLoginView.setOnClickListener(null);
        btLoginView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;

        this.target = null;
    }
}
