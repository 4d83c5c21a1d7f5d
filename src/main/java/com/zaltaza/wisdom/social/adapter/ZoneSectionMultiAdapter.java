/*
 * Renders the circles home from one flat list of ZoneSectionMulti items. Each item carries one of
 * four types; the type picks its layout in the constructor and its binding in convert.
 */
package com.zaltaza.wisdom.social.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.social.model.ZoneSectionMulti;
import com.ycedu.wisdom.R;

import java.util.List;

/**
 * The circles home: joined circles as grid cells, hot circles as rows with a join button, and a
 * header with "all" before each group.
 */
public class ZoneSectionMultiAdapter extends BaseMultiItemQuickAdapter<ZoneSectionMulti, BaseViewHolder> {

    public ZoneSectionMultiAdapter(List<ZoneSectionMulti> data) {
        super(data);
        // Each type must have its layout registered here before any item of that type is bound;
        // both section types share the section layout.
        addItemType(ZoneSectionMulti.ZONE_JOIN, R.layout.social_item_zone_grid);
        addItemType(ZoneSectionMulti.ZONE_RECOMMEND, R.layout.social_item_zone);
        addItemType(ZoneSectionMulti.ZONE_JOIN_SECTION, R.layout.social_item_section);
        addItemType(ZoneSectionMulti.ZONE_RECOMMEND_SECTION, R.layout.social_item_section);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZoneSectionMulti item) {
        switch (item.getItemType()) {
            case ZoneSectionMulti.ZONE_JOIN:
                helper.setText(R.id.tv_name, item.getMyZone().getCircleName());
                break;
            case ZoneSectionMulti.ZONE_RECOMMEND:
                ZoneListAdapter.bindZone(helper, item.getMyZone());
                // Recommended rows reuse ZoneListAdapter.bindZone and expose three child clicks
                // (post, circle and join) to the screen's child-click listener.
                helper.addOnClickListener(R.id.ll_post).addOnClickListener(R.id.iv_zone).addOnClickListener(R.id.iv_join);
                break;
            default:
                // Both section types land here: the header text is set and the "all" link is made
                // visible.
                helper.setText(R.id.tv_section, item.getZoneSection()).setVisible(R.id.tv_all, true);
                break;
        }
    }
}
