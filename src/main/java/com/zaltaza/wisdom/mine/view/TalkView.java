/*
 * Declares no methods of its own beyond those inherited from BaseView.
 */
package com.zaltaza.wisdom.mine.view;

import com.zaltaza.wisdom.base.BaseView;

public interface TalkView extends BaseView{
}
