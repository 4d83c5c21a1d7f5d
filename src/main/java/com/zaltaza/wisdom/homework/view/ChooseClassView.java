/*
 * View contract for a screen that receives a list of ChooseClassInfo entries to display.
 */
package com.zaltaza.wisdom.homework.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.homework.model.ChooseClassInfo;

import java.util.List;

public interface ChooseClassView extends BaseView {

    void showClassList(List<ChooseClassInfo> infos);
}
