/*
 * Adds to BaseView one callback that passes a single PersonSpace to the implementing view.
 */
package com.zaltaza.wisdom.social.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.social.model.PersonSpace;

public interface PersonSpaceView extends BaseView {
    void showPersonSpace(PersonSpace personSpace);
}
