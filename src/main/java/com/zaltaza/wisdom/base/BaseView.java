/*
 * Four callbacks with no return values; an implementer may leave any of them empty.
 */
package com.zaltaza.wisdom.base;

/**
 * What every presenter may call on its view.
 */
public interface BaseView {

    void showError(String errorMsg);

    void loadFail();

    void showProgressDialog();

    void loadSuccess();
}
