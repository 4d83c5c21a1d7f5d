/*
 * Adds to BaseView one callback that hands a list of SpaceNotice items to the implementing view.
 */
package com.zaltaza.wisdom.social.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.social.model.SpaceNotice;

import java.util.List;

public interface SpaceNoticeView extends BaseView {
    void showNotices(List<SpaceNotice> spaceNotices);
}
