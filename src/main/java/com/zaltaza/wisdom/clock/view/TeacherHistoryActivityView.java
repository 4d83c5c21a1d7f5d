/*
 * View callbacks for a teacher's past activities: a loaded history page, or a text message.
 */
package com.zaltaza.wisdom.clock.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.clock.model.TeacherHistoryActivityModel;

public interface TeacherHistoryActivityView extends BaseView{
    void showHistory(TeacherHistoryActivityModel historyActivityModel);

    void showMessage(String message);
}
