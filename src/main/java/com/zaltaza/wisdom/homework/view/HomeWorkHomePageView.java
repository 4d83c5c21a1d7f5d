/*
 * View contract for the homework home page: it receives either the loaded list info or an error
 * message.
 */
package com.zaltaza.wisdom.homework.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.homework.model.HomeWorkHomePageListInfo;

public interface HomeWorkHomePageView extends BaseView {

    void showHomePageList(HomeWorkHomePageListInfo info);

    void showHomePageError(String msg);
}
