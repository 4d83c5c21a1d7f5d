/*
 * View callback, on top of BaseView, that receives a loaded list of AppListEntity items to
 * display.
 */
package com.zaltaza.wisdom.application.view;

import com.zaltaza.wisdom.application.model.AppListEntity;
import com.zaltaza.wisdom.base.BaseView;

import java.util.List;

public interface AppListView extends BaseView {

    void showAppList(List<AppListEntity> entities);

}
