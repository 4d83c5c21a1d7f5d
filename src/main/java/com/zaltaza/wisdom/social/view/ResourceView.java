/*
 * Adds to BaseView one callback that hands a list of ResourceInfo items to the implementing view.
 */
package com.zaltaza.wisdom.social.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.social.model.ResourceInfo;

import java.util.List;

public interface ResourceView extends BaseView {

    void showResources(List<ResourceInfo> resources);

}
