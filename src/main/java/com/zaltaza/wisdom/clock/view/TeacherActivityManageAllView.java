/*
 * Single view callback that receives the loaded all-records model of an activity.
 */
package com.zaltaza.wisdom.clock.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.clock.model.TeacherActivityManageAllModel;

public interface TeacherActivityManageAllView extends BaseView{
    void showAllActivities(TeacherActivityManageAllModel allModel);
}
