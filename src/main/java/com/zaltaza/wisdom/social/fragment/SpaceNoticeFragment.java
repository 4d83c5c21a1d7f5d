/*
 * Lists the notices of the space whose id the fragment holds. load asks the presenter for them,
 * and the presenter answers through showNotices. showNotices passes the list to the base list's
 * show, and the adapter built here draws one title-and-content row per notice.
 */
package com.zaltaza.wisdom.social.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.social.model.SpaceNotice;
import com.zaltaza.wisdom.social.presenter.SpaceNoticePresenter;
import com.zaltaza.wisdom.social.view.SpaceNoticeView;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A space's notices (id = spaceId).
 */
public class SpaceNoticeFragment extends SocialListFragment<SpaceNoticePresenter> implements SpaceNoticeView {

    @Override
    protected SpaceNoticePresenter newPresenter() {
        return new SpaceNoticePresenter();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new BaseQuickAdapter<SpaceNotice, BaseViewHolder>(R.layout.social_item_row, new ArrayList<SpaceNotice>()) {
            @Override
            protected void convert(BaseViewHolder helper, SpaceNotice item) {
                // The content view gets two lines: the notice text, then a line break, then the
                // poster's name and the creation time separated by one space.
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_content, item.getContent() + "\n" + item.getUserName() + " " + item.getCreateTime());
            }
        };
    }

    @Override
    protected void load() {
        mPresenter.getSpaceNoticeInfo(userId, token(), id);
    }

    @Override
    public void showNotices(List<SpaceNotice> spaceNotices) {
        show(spaceNotices);
    }
}
