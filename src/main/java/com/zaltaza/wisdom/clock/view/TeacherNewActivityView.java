/*
 * View callbacks after an activity is created: share data with its redirect URL and title, or a
 * message.
 */
package com.zaltaza.wisdom.clock.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.clock.model.ShareEntity;

public interface TeacherNewActivityView extends BaseView{
    void showShare(ShareEntity shareEntity);

    void showMessage(String message);
}
