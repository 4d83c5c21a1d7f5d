/*
 * View contract for a screen that is handed a list of ChooseCourseInfo entries to show.
 */
package com.zaltaza.wisdom.homework.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.homework.model.ChooseCourseInfo;

import java.util.List;

public interface ChooseCourseView extends BaseView {

    void showCourseList(List<ChooseCourseInfo> infos);
}
