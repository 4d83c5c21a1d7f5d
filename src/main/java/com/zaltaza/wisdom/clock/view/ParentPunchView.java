/*
 * View callbacks for a parent's punch page: the punch state of one activity, a page of joined
 * activities, and separate message and error texts.
 */
package com.zaltaza.wisdom.clock.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.clock.model.ParentJoinActivity;
import com.zaltaza.wisdom.clock.model.ParentPunchState;

/**
 * 家长详细打卡页面
 */
public interface ParentPunchView extends BaseView {
    void showPunchState(ParentPunchState punchState);

    void showJoinActivity(ParentJoinActivity parentJoinActivity);

    void showMessage(String message);

    void showError(String message);
}
