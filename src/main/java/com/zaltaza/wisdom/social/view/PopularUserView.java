/*
 * Adds to BaseView one callback that passes a single PopularUser to the implementing view.
 */
package com.zaltaza.wisdom.social.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.social.model.PopularUser;

public interface PopularUserView extends BaseView {

    void showPopularUser(PopularUser popularUser);

}
