/*
 * View callbacks for an activity introduction: its details, or a text message.
 */
package com.zaltaza.wisdom.clock.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.clock.model.PunchEntity;

public interface ActivityIntroView extends BaseView{
    void showIntro(PunchEntity punchEntity);

    void showMessage(String message);
}
