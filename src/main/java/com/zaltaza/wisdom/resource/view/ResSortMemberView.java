/*
 * Callbacks that deliver one sort result bean, an error, or an informational message to the view.
 */
package com.zaltaza.wisdom.resource.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.resource.model.ResourceSortBean;

public interface ResSortMemberView extends BaseView{

    void showSortMembers(ResourceSortBean bean);

    void showSortError(String msg);

    void showSortMessage(String msg);
}
