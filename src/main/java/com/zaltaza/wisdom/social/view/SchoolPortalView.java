/*
 * Adds to BaseView one callback that passes a single SchoolPortal to the implementing view.
 */
package com.zaltaza.wisdom.social.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.social.model.SchoolPortal;

public interface SchoolPortalView extends BaseView {
    void showSchoolPortal(SchoolPortal schoolPortal);
}
