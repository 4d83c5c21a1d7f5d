/*
 * Lists another user's resources, with a collect toggle on each row. A tap on tv_action remembers
 * the row in selected and sends collect or cancel according to its isCollect flag. The matching
 * success callback then flips that row's flag locally and redraws the list instead of reloading
 * it. Failures and load errors all end in showError.
 */
package com.zaltaza.wisdom.social.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.social.model.ContactResource;
import com.zaltaza.wisdom.social.presenter.ContactResourcePresenter;
import com.zaltaza.wisdom.social.view.ContactResourceView;
import com.ycedu.wisdom.R;

import java.util.ArrayList;

/**
 * Someone's resources (id = their user id); each can be collected or uncollected.
 */
public class ContactResourceFragment extends SocialListFragment<ContactResourcePresenter> implements ContactResourceView {

    /**
     * Row last acted on. The success callbacks modify it, so it must still be the row the pending
     * request was sent for.
     */
    private ContactResource.RowsEntity selected;

    @Override
    protected ContactResourcePresenter newPresenter() {
        return new ContactResourcePresenter();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        BaseQuickAdapter<ContactResource.RowsEntity, BaseViewHolder> resources = new BaseQuickAdapter<ContactResource.RowsEntity, BaseViewHolder>(R.layout.social_item_row, new ArrayList<ContactResource.RowsEntity>()) {
            @Override
            protected void convert(BaseViewHolder helper, ContactResource.RowsEntity item) {
                helper.setText(R.id.tv_title, item.getResourceName()).setText(R.id.tv_content, item.getCreateTime())
                        .setText(R.id.tv_action, "1".equals(item.getIsCollect()) ? "取消收藏" : "收藏")
                        .setGone(R.id.tv_action, true).addOnClickListener(R.id.tv_action);
            }
        };
        resources.setOnItemChildClickListener((adapter, view, position) -> {
            selected = (ContactResource.RowsEntity) adapter.getItem(position);
            // "1" means already collected, so the tap uncollects; any other value collects.
            if ("1".equals(selected.getIsCollect())) {
                mPresenter.cancelCollectResource(userId, token(), selected.getResourceId());
            } else {
                mPresenter.collectResource(userId, token(), selected.getResourceId());
            }
        });
        return resources;
    }

    @Override
    protected void load() {
        // Loads only page 1 with 20 rows; no further pages are requested.
        mPresenter.getContactResource(userId, token(), id, 1, 20);
    }

    @Override
    public void showResource(ContactResource contactResource) {
        show(contactResource.getRows());
    }

    /**
     * Collecting succeeded.
     */
    @Override
    public void showCollectSuccess() {
        collected("1", "收藏成功");
    }

    /**
     * Uncollecting succeeded.
     */
    @Override
    public void showCancelCollectSuccess() {
        collected("0", "已取消收藏");
    }

    private void collected(String isCollect, String msg) {
        dismissLoadingDialog();
        // Changing the flag on the row object changes its label at the next bind; for example, "1"
        // shows "取消收藏".
        selected.setIsCollect(isCollect);
        // The whole list is redrawn because only the row object is known, not its position.
        adapter.notifyDataSetChanged();
        toast(msg);
    }

    @Override
    public void showCollectFail() {
        showError("收藏失败");
    }

    @Override
    public void cancelCollectFail() {
        showError("取消收藏失败");
    }

    @Override
    public void showError() {
        showError("加载失败");
    }
}
