/*
 * View contract for the parent task list: it receives the StudentTask data, plus text for errors,
 * a successful submit, notices and hidden tips.
 */
package com.zaltaza.wisdom.homework.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.homework.model.StudentTask;

public interface ParentWorkListView extends BaseView {

    void showStudentTask(StudentTask studentTask);

    void showTaskError(String msg);

    void showSubmitSuccess(String msg);

    void showListNotice(String notice);

    void showTipsHidden(String msg);
}
