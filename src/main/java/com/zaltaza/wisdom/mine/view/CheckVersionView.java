package com.zaltaza.wisdom.mine.view;

import com.zaltaza.wisdom.base.BaseView;

/**
 * view层 方法
 */

public interface CheckVersionView extends BaseView{
}
