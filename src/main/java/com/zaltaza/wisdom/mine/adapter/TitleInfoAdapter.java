/*
 * Binds each TitleInfo to a grid cell: the name and period as text, and the certificate picture
 * loaded from its path through GlideUtil.
 */
package com.zaltaza.wisdom.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.mine.model.TitleInfo;
import com.zaltaza.wisdom.utils.GlideUtil;
import com.ycedu.wisdom.R;

import java.util.List;

/**
 * Grid cell of a title: its certificate picture, name and period.
 */
public class TitleInfoAdapter extends BaseQuickAdapter<TitleInfo, BaseViewHolder> {

    public TitleInfoAdapter(List<TitleInfo> data) {
        super(R.layout.item_archives_title_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TitleInfo item) {
        helper.setText(R.id.tv_name, item.getTitleInfoName()).setText(R.id.tv_period, item.getTitleInfoPeriod());
        // Loaded on every bind, so a recycled cell is given this entry's picture.
        GlideUtil.loadImg(mContext, item.getTitleInfoPath(), helper.getView(R.id.iv_picture));
    }
}
