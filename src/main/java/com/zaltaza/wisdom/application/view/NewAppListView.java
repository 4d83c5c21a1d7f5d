/*
 * View callbacks for the app list screen: receive new app data or teaching-management data, or an
 * error or general message string.
 */
package com.zaltaza.wisdom.application.view;

import com.zaltaza.wisdom.application.model.NewAppEntity;
import com.zaltaza.wisdom.application.model.TeachingManage;
import com.zaltaza.wisdom.base.BaseView;

public interface NewAppListView extends BaseView {


    void showNewAppList(NewAppEntity newAppEntity);

    void showTeachingManageList(TeachingManage teachingManage);

    void showAppListError(String msg);

    void showMessage(String msg);
}
