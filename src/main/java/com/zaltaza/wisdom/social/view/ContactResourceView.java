package com.zaltaza.wisdom.social.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.social.model.ContactResource;

public interface ContactResourceView extends BaseView {

    void showResource(ContactResource contactResource);

    void showLoading();

    void hideLoading();

    void showError();

    void showEmpty();

    void cancelCollectFail();
}
