package com.zaltaza.wisdom.homework.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.homework.model.StudentTask;

public interface ParentWorkListView extends BaseView {

    void showStudentTask(StudentTask studentTask);

    void showListTitle(String title);

    void showListError(String msg);

    void showListNotice(String notice);

    void showListEmpty(String msg);
}
