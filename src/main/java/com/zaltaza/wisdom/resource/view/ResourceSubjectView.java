/*
 * Callbacks that deliver a home subject's nested resource info entries to the view, or an error
 * message.
 */
package com.zaltaza.wisdom.resource.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.resource.model.HomeResourceSubject;

import java.util.List;

public interface ResourceSubjectView extends BaseView {

    void showSubjectInfos(List<HomeResourceSubject.ResourceInfoBean> subjectInfos);

    void showSubjectsError(String msg);
}
