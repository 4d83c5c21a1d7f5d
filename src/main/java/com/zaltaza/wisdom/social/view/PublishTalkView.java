/*
 * Extends BaseView with a show/hide progress pair and separate success and error callbacks, each
 * carrying a message string.
 */
package com.zaltaza.wisdom.social.view;

import com.zaltaza.wisdom.base.BaseView;

public interface PublishTalkView extends BaseView {


    void showProgress();

    void showPublishSuccess(String msg);

    void hideProgress();

    void showPublishError(String msg);
}
