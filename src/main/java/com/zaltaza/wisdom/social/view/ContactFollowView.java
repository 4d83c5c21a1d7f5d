/*
 * Adds to BaseView one callback that hands a list of CommonFollow items to the implementing view.
 */
package com.zaltaza.wisdom.social.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.social.model.CommonFollow;

import java.util.List;

public interface ContactFollowView extends BaseView{
    void showFollows(List<CommonFollow> follows);
}
