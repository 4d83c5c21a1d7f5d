/*
 * Extends BaseView with callbacks that deliver one ContactResource and report the outcome of
 * collecting it, of cancelling a collect, or a general error.
 */
package com.zaltaza.wisdom.social.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.social.model.ContactResource;

public interface ContactResourceView extends BaseView {

    void showResource(ContactResource contactResource);

    void showCollectSuccess();

    void showCollectFail();

    void showError();

    void showCancelCollectSuccess();

    void cancelCollectFail();
}
