/*
 * Adds to BaseView one callback that passes a single SpaceMemberEntity to the implementing view.
 */
package com.zaltaza.wisdom.social.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.social.model.SpaceMemberEntity;

public interface SpaceMemberView extends BaseView {
    void showSpaceMember(SpaceMemberEntity entity);
}
