/*
 * Interface through which a presenter hands the screen a list of hot search entries to show.
 */
package com.zaltaza.wisdom.search.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.search.model.HotSearchInfo;

import java.util.List;

/**
 * 包名：com.zaltaza.wisdom.search.view
 * 描述：热门搜索view
 */
public interface HotSearchView extends BaseView {
    void showHotSearch(List<HotSearchInfo> items);
}
