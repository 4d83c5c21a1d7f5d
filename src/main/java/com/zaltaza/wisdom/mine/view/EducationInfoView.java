/*
 * Extends BaseView with one callback that receives the fetched education records as a list.
 */
package com.zaltaza.wisdom.mine.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.mine.model.EducationInfo;

import java.util.List;

public interface EducationInfoView extends BaseView{

    void showEducationInfo(List<EducationInfo> educationInfos);
}
