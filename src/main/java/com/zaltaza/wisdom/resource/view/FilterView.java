/*
 * View callback that receives the list of filter entries to display.
 */
package com.zaltaza.wisdom.resource.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.resource.model.FilterInfo;

import java.util.List;

public interface FilterView extends BaseView{
    void showFilters(List<FilterInfo> filterInfos);
}
