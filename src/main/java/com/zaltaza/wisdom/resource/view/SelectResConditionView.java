/*
 * Callbacks that report a condition error or ask the view to reset.
 */
package com.zaltaza.wisdom.resource.view;

import com.zaltaza.wisdom.base.BaseView;

public interface SelectResConditionView extends BaseView {

    void showConditionError(String msg);

    void resetCondition();
}
