/*
 * Single view callback that receives the loaded activity management model.
 */
package com.zaltaza.wisdom.clock.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.clock.model.TeacherActivityManageModel;

public interface TeacherActivityManageView extends BaseView{
    void showActivities(TeacherActivityManageModel manageModel);
}
