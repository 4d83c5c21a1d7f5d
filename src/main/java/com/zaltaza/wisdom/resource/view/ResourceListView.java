/*
 * Callbacks that pass a resource list page to the view, or an error or plain message.
 */
package com.zaltaza.wisdom.resource.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.resource.model.ResourceList;

public interface ResourceListView extends BaseView {

    void showResourceList(ResourceList resourceList);

    void showListError(String msg);

    void showListMessage(String msg);
}
