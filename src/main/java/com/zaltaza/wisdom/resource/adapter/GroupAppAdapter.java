/*
 * Renders a sectioned grid in which each GroupAppSection is either a group header or an app cell.
 * BaseSectionQuickAdapter picks the kind per item and calls convertHead or convert with the
 * matching layout.
 */
package com.zaltaza.wisdom.resource.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.resource.model.GroupAppSection;
import com.zaltaza.wisdom.utils.GlideUtil;
import com.ycedu.wisdom.R;

import java.util.List;

/**
 * 首页应用分组：组名为头，应用为格子
 */
public class GroupAppAdapter extends BaseSectionQuickAdapter<GroupAppSection, BaseViewHolder> {

    public GroupAppAdapter(List<GroupAppSection> data) {
        // The first layout is for app cells and the second for group headers, in the order
        // BaseSectionQuickAdapter expects.
        super(R.layout.item_group_app, R.layout.item_group_app_header, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, GroupAppSection item) {
        helper.setText(R.id.tv_groupName, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupAppSection item) {
        helper.setText(R.id.tv_appName, item.t.getName());
        // App cells read the name and icon from the wrapped item.t, while headers only use the
        // item.header text.
        GlideUtil.loadImg(mContext, item.t.getImg(), helper.getView(R.id.iv_app));
    }
}
