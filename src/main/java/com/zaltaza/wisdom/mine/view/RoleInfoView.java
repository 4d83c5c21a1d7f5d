/*
 * Adds one callback that receives a single RoleInfo object, not a list.
 */
package com.zaltaza.wisdom.mine.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.mine.model.RoleInfo;

public interface RoleInfoView extends BaseView{

    void showRoleInfo(RoleInfo roleInfo);
}
