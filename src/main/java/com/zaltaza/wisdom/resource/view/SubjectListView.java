/*
 * Single callback that passes one subject list bean to the view for display.
 */
package com.zaltaza.wisdom.resource.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.resource.model.SubjectList;

public interface SubjectListView extends BaseView {

    void showSubjectListBean(SubjectList.SubjectListBean subjectListBean);
}
