/*
 * Fragment that handles no arguments, sets up no views, and returns zero from getLayoutRes.
 */
package com.zaltaza.wisdom.resource.fragment;

import com.zaltaza.wisdom.base.BaseCommonFragment;

public class IsLivingFragment extends BaseCommonFragment {
    @Override
    protected void managerArguments() {

    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initView() {

    }
}
