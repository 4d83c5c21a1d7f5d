/*
 * Lists every entry of one portal type. The title comes from typeName, and load requests up to 50
 * entries of portalType under portalId. showPortalList replaces the rows with qryList. Each row
 * shows the entry title, with the content and the creation time on two lines below it.
 */
package com.zaltaza.wisdom.social.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.social.model.PortalList;
import com.zaltaza.wisdom.social.model.SchoolPortal;
import com.zaltaza.wisdom.social.presenter.PortalListPresenter;
import com.zaltaza.wisdom.social.view.PortalListView;
import com.ycedu.wisdom.R;

import java.util.ArrayList;

/**
 * All entries of one type of a school portal (extras "portalId", "portalType", "typeName").
 */
public class PortalListActivity extends SocialListActivity<PortalListPresenter> implements PortalListView {

    @Override
    protected PortalListPresenter newPresenter() {
        return new PortalListPresenter();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        setTitleText(getIntent().getStringExtra("typeName"));
        return new BaseQuickAdapter<SchoolPortal.PortalEntity, BaseViewHolder>(R.layout.social_item_row, new ArrayList<SchoolPortal.PortalEntity>()) {
            @Override
            protected void convert(BaseViewHolder helper, SchoolPortal.PortalEntity item) {
                helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_content, item.getContent() + "\n" + item.getCreateTime());
            }
        };
    }

    @Override
    protected void load() {
        // The extras are read again on every load and refresh, and a missing one is passed as
        // null. Only page 1 with 50 rows is ever requested.
        mPresenter.getPortalListInfo(userId, token(), getIntent().getStringExtra("portalType"), getIntent().getStringExtra("portalId"), 1, 50);
    }

    @Override
    public void showPortalList(PortalList portalList) {
        show(portalList.getQryList());
    }
}
