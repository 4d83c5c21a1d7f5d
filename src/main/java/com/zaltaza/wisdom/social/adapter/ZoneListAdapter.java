/*
 * Binds rows for lists of circles. bindZone holds the row binding so that ZoneSectionMultiAdapter
 * can reuse it for its recommended rows.
 */
package com.zaltaza.wisdom.social.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.social.model.MyZone;
import com.ycedu.wisdom.R;

import java.util.List;

/**
 * Circle rows: name, member count, latest post, and a join / quit button (child click iv_join).
 */
public class ZoneListAdapter extends BaseQuickAdapter<MyZone, BaseViewHolder> {

    public ZoneListAdapter(List<MyZone> data) {
        super(R.layout.social_item_zone, data);
    }

    /**
     * Static, package-level binding shared with ZoneSectionMultiAdapter. A null post name shows
     * "暂无帖子", and an isUserCount of "1" marks membership, so the button reads quit rather than
     * join.
     */
    static void bindZone(BaseViewHolder helper, MyZone zone) {
        helper.setText(R.id.tv_name, zone.getCircleName() + "（" + zone.getUserCount() + "人）")
                .setText(R.id.tv_post, zone.getPostName() == null ? "暂无帖子" : zone.getPostName() + "：" + zone.getPostContent())
                .setText(R.id.iv_join, "1".equals(zone.getIsUserCount()) ? "退出" : "加入");
    }

    @Override
    protected void convert(BaseViewHolder helper, MyZone item) {
        bindZone(helper, item);
        // Registers iv_join so the owning screen's child-click listener receives its taps.
        helper.addOnClickListener(R.id.iv_join);
    }
}
