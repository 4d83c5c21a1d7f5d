/*
 * View callbacks for member management: the loaded member list, the blacklist result, and separate
 * message and error texts.
 */
package com.zaltaza.wisdom.clock.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.clock.model.TeacherMemberManageModel;

public interface TeacherMemberManageView extends BaseView{
    void showMembers(TeacherMemberManageModel manageModel);

    void showMessage(String message);

    void showError(String message);

    void showBlackListResult(String result);
}
