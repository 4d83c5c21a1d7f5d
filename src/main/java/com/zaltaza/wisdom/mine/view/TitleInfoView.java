/*
 * Implemented by TitleInfoFragment, whose showTitleInfo treats a null list the same as an empty
 * one.
 */
package com.zaltaza.wisdom.mine.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.mine.model.TitleInfo;

import java.util.List;

/**
 * view层 方法
 */

public interface TitleInfoView extends BaseView{

    void showTitleInfo(List<TitleInfo> titleInfos);
}
