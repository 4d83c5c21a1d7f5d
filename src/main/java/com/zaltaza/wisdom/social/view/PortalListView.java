/*
 * Adds to BaseView one callback that passes a single PortalList to the implementing view.
 */
package com.zaltaza.wisdom.social.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.social.model.PortalList;

public interface PortalListView extends BaseView {

    void showPortalList(PortalList portalList);
}
