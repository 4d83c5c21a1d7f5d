/*
 * Shows one topic per row from HomeResourceSubject.ResourceInfoBean items: the name, a one-line
 * summary, and a cover image loaded through GlideUtil.
 */
package com.zaltaza.wisdom.resource.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.resource.model.HomeResourceSubject;
import com.zaltaza.wisdom.utils.GlideUtil;
import com.ycedu.wisdom.R;

import java.util.List;

/**
 * 专题列表
 */
public class ResourceSubjectAdapter extends BaseQuickAdapter<HomeResourceSubject.ResourceInfoBean, BaseViewHolder> {

    public ResourceSubjectAdapter(List<HomeResourceSubject.ResourceInfoBean> data) {
        super(R.layout.item_resource_subject, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeResourceSubject.ResourceInfoBean item) {
        helper.setText(R.id.tv_name, item.getSubjectName())
                .setText(R.id.tv_info, item.getGradeName() + item.getCourseName() + " · " + item.getResourceCount() + "个资源");
        GlideUtil.loadImg(mContext, item.getSubjectImg(), helper.getView(R.id.iv_cover));
    }
}
