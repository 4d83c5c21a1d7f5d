/*
 * Sectioned grid adapter: header sections show a group name from their header, and item sections
 * show an app's name and icon from their wrapped entry.
 */
package com.zaltaza.wisdom.application.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.application.model.AppListSection;
import com.zaltaza.wisdom.utils.GlideUtil;
import com.ycedu.wisdom.R;

import java.util.List;

/**
 * App grid: a group name over its apps (icon and name).
 */
public class AppListAdapter extends BaseSectionQuickAdapter<AppListSection, BaseViewHolder> {

    public AppListAdapter(List<AppListSection> data) {
        // The first layout is for app cells, and the second is for section headers.
        super(R.layout.item_app_grid, R.layout.item_app_header, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AppListSection item) {
        // Header rows read only the header text; they have no wrapped app.
        helper.setText(R.id.tv_header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppListSection item) {
        helper.setText(R.id.tv_name, item.t.getName());
        // Glide loads the icon from the app's image string into the cell's ImageView.
        GlideUtil.loadImg(mContext, item.t.getImg(), helper.getView(R.id.iv_icon));
    }
}
