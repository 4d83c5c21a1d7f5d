/*
 * Lists popular users in the shared refreshable list. load asks the presenter for page 1 with 20
 * rows, the presenter answers through showPopularUser, and show() replaces the rows. Tapping a row
 * opens PersonSpaceActivity with that user's id as findUserId.
 */
package com.zaltaza.wisdom.social.activity;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.social.model.PopularUser;
import com.zaltaza.wisdom.social.presenter.PopularUserPresenter;
import com.zaltaza.wisdom.social.view.PopularUserView;
import com.ycedu.wisdom.R;

import java.util.ArrayList;

/**
 * People you may know: popular users the user does not follow; a row opens their person space.
 */
public class PopularUserActivity extends SocialListActivity<PopularUserPresenter> implements PopularUserView {

    @Override
    protected PopularUserPresenter newPresenter() {
        return new PopularUserPresenter();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        setTitleText("可能认识的人");
        BaseQuickAdapter<PopularUser.RowsEntity, BaseViewHolder> users = new BaseQuickAdapter<PopularUser.RowsEntity, BaseViewHolder>(R.layout.social_item_row, new ArrayList<PopularUser.RowsEntity>()) {
            @Override
            protected void convert(BaseViewHolder helper, PopularUser.RowsEntity item) {
                // Hides the portrait and joins role and fan count on the content line; for example
                // role R with 12 fans reads "R  粉丝 12".
                helper.setGone(R.id.iv_portrait, true).setText(R.id.tv_title, item.getName())
                        .setText(R.id.tv_content, item.getRoleName() + "  粉丝 " + item.getFansCount());
            }
        };
        users.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(mContext, PersonSpaceActivity.class)
                .putExtra("findUserId", ((PopularUser.RowsEntity) adapter.getItem(position)).getUserId())));
        return users;
    }

    @Override
    protected void load() {
        // Always requests page 1 with 20 users, and a refresh asks for the same page again.
        mPresenter.getPopularUser(userId, token(), 1, 20, "");
    }

    @Override
    public void showPopularUser(PopularUser popularUser) {
        show(popularUser.getRows());
    }
}
