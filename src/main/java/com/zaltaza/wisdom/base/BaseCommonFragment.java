/*
 * Template for fragments without a presenter. onCreate calls managerArguments, onCreateView
 * inflates getLayoutRes and binds the ButterKnife fields to that view, onViewCreated calls
 * initView, and onDestroyView releases the bindings. Subclasses fill in the three abstract methods
 * and can rely on mContext being set from onAttach onward.
 */
package com.zaltaza.wisdom.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment without a presenter, the twin of BaseCommonActivity.
 */
public abstract class BaseCommonFragment extends Fragment {

    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set here, before onCreate, so managerArguments and initView can already use it.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        managerArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so the bound views are there.
        initView();
    }

    @Override
    public void onDestroyView() {
        // Unbinding sets the bound view fields to null, so no code may use them after this.
        // Clearing unbinder makes a second call do nothing.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public abstract int getLayoutRes();

    protected abstract void initView();

    /**
     * Reads the fragment's arguments; runs in onCreate, before the view exists.
     */
    protected abstract void managerArguments();
}
