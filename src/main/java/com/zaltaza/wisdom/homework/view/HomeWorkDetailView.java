/*
 * Combines BaseView with the detail-check callback, so one screen receives both the homework
 * detail and its check info.
 */
package com.zaltaza.wisdom.homework.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.homework.model.HomeWorkDetailInfo;

public interface HomeWorkDetailView extends BaseView, HomeWorkDetailCheckListener {

    void showHomeWorkDetail(HomeWorkDetailInfo info);
}
