/*
 * Binds each ResourceComment to the item_resource_comment layout. It shows the user name, the
 * content and the creation time exactly as received, with no formatting of the time string.
 */
package com.zaltaza.wisdom.resource.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.resource.model.ResourceComment;
import com.ycedu.wisdom.R;

import java.util.List;

/**
 * 资源评论
 */
public class ResourceCommentAdapter extends BaseQuickAdapter<ResourceComment, BaseViewHolder> {

    public ResourceCommentAdapter(List<ResourceComment> data) {
        super(R.layout.item_resource_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceComment item) {
        // The setText calls chain because each one returns the same holder.
        helper.setText(R.id.tv_user, item.getUserName())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCreateTime());
    }
}
