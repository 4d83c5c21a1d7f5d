/*
 * Lists CouseListBean subjects by course name with a state label: isPay equal to 1 shows "查看指南",
 * and any other value, 0 included, shows "未开通".
 */
package com.zaltaza.wisdom.application.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.application.model.CouseListBean;
import com.ycedu.wisdom.R;

import java.util.List;

/**
 * Subject rows of the score-improvement guide; paid ones say so.
 */
public class SelectSubjectAdapter extends BaseQuickAdapter<CouseListBean, BaseViewHolder> {

    public SelectSubjectAdapter(List<CouseListBean> data) {
        super(R.layout.item_app_select_subject, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouseListBean item) {
        helper.setText(R.id.tv_courseName, item.getCourseName())
                .setText(R.id.tv_state, 1 == item.getIsPay() ? "查看指南" : "未开通");
    }
}
