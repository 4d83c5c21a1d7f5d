/*
 * Draws a list of TeachingManageSection entries in one grid. Header entries use item_app_header
 * and show their header text. The others use item_app_grid with the app's name and an icon loaded
 * through GlideUtil from the app's image address.
 */
package com.zaltaza.wisdom.application.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.application.model.TeachingManageSection;
import com.zaltaza.wisdom.utils.GlideUtil;
import com.ycedu.wisdom.R;

import java.util.List;

/**
 * App tab grid: the tab's apps, then the teaching-management groups under their names.
 */
public class NewAppAdapter extends BaseSectionQuickAdapter<TeachingManageSection, BaseViewHolder> {

    public NewAppAdapter(List<TeachingManageSection> data) {
        super(R.layout.item_app_grid, R.layout.item_app_header, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TeachingManageSection item) {
        helper.setText(R.id.tv_header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeachingManageSection item) {
        // Only non-header entries reach convert, so item.t, the app, is set here.
        helper.setText(R.id.tv_name, item.t.getName());
        GlideUtil.loadImg(mContext, item.t.getImg(), helper.getView(R.id.iv_icon));
    }
}
