/*
 * Lists the resources shared in the space whose id the fragment holds. load asks the presenter for
 * them, and the presenter answers through showResources. showResources hands the list to the base
 * list's show, and the adapter draws each resource in the same row layout the notice list uses.
 */
package com.zaltaza.wisdom.social.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.social.model.ResourceInfo;
import com.zaltaza.wisdom.social.presenter.ResourcePresenter;
import com.zaltaza.wisdom.social.view.ResourceView;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The resources shared in a space (id = spaceId).
 */
public class SpaceResourceFragment extends SocialListFragment<ResourcePresenter> implements ResourceView {

    @Override
    protected ResourcePresenter newPresenter() {
        return new ResourcePresenter();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new BaseQuickAdapter<ResourceInfo, BaseViewHolder>(R.layout.social_item_row, new ArrayList<ResourceInfo>()) {
            @Override
            protected void convert(BaseViewHolder helper, ResourceInfo item) {
                // A resource has no body text, so the content view shows only the sharer's name
                // and the share time, joined by one space.
                helper.setText(R.id.tv_title, item.getResourceName()).setText(R.id.tv_content, item.getUserName() + " " + item.getCreateTime());
            }
        };
    }

    @Override
    protected void load() {
        mPresenter.getSpaceResourceInfo(userId, token(), id);
    }

    @Override
    public void showResources(List<ResourceInfo> resources) {
        show(resources);
    }
}
