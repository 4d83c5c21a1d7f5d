/*
 * View callbacks for parent classes: list and detail results or their error messages, plus class,
 * page and sign-up states given as strings or integer codes.
 */
package com.zaltaza.wisdom.application.view;

import com.zaltaza.wisdom.application.model.ParentClassEntity;
import com.zaltaza.wisdom.base.BaseView;

public interface ParentClassView extends BaseView {

    void showClassList(ParentClassEntity parentClassEntity);

    void showClassListError(String msg);

    void showClassDetail(ParentClassEntity.RowsBean rowsBean);

    void showDetailError(String msg);

    void showClassState(String msg);

    void showPageState(int state);

    void showSignUpState(int state);

    void showSignUpMessage(String msg);
}
