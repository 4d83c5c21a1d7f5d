/*
 * Supplies presenters on demand; implementations must never return null.
 */
package com.zaltaza.wisdom.base.loader;

import android.support.annotation.NonNull;

import com.zaltaza.wisdom.base.BasePresenter;

public interface PresenterFactory<T extends BasePresenter> {

    @NonNull
    T create();

}
