/*
 * Binds CheckVersionView to the base presenter, adding no requests or state.
 */
package com.zaltaza.wisdom.mine.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.mine.view.CheckVersionView;

public class CheckVersionPresenter extends BasePresenterIml<CheckVersionView> {
}
