/*
 * Lists the people the user has in common with the person whose id comes in the argument. load
 * asks the presenter, showFollows fills the list through show, and tapping a row opens
 * PersonSpaceActivity for the tapped person.
 */
package com.zaltaza.wisdom.social.fragment;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.social.activity.PersonSpaceActivity;
import com.zaltaza.wisdom.social.model.CommonFollow;
import com.zaltaza.wisdom.social.presenter.CommonFollowPresenter;
import com.zaltaza.wisdom.social.view.ContactFollowView;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * People both the user and someone (id = their user id) follow; a row opens that person's space.
 */
public class CommonFollowFragment extends SocialListFragment<CommonFollowPresenter> implements ContactFollowView {

    @Override
    protected CommonFollowPresenter newPresenter() {
        return new CommonFollowPresenter();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        BaseQuickAdapter<CommonFollow, BaseViewHolder> follows = new BaseQuickAdapter<CommonFollow, BaseViewHolder>(R.layout.social_item_row, new ArrayList<CommonFollow>()) {
            @Override
            protected void convert(BaseViewHolder helper, CommonFollow item) {
                helper.setGone(R.id.iv_portrait, true).setText(R.id.tv_title, item.getName()).setText(R.id.tv_content, item.getRoleName());
            }
        };
        // The listener receives the untyped adapter, so getItem is cast to CommonFollow; the row's
        // userId becomes the findUserId extra.
        follows.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(mContext, PersonSpaceActivity.class)
                .putExtra("findUserId", ((CommonFollow) adapter.getItem(position)).getUserId())));
        return follows;
    }

    @Override
    protected void load() {
        // id is the other person's user id, sent together with the current user's id and token.
        mPresenter.getCommonFollowInfo(userId, token(), id);
    }

    @Override
    public void showFollows(List<CommonFollow> follows) {
        // A null or empty list falls through to the empty view in show.
        show(follows);
    }
}
