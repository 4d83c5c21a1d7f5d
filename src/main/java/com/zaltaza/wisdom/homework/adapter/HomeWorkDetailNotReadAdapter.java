/*
 * Fills item_homeworkdetail rows for the not-read list. It uses the same layout as the read list,
 * but the check button is hidden on every row. bindNotReadItem binds the status text, the student
 * name alone, and the student photo through GlideUtil.
 */
package com.zaltaza.wisdom.homework.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.homework.model.HomeWorkDetailInfo;
import com.zaltaza.wisdom.utils.GlideUtil;
import com.ycedu.wisdom.R;

import java.util.List;

public class HomeWorkDetailNotReadAdapter extends BaseQuickAdapter {
    public HomeWorkDetailNotReadAdapter(@Nullable List data) {
        super(R.layout.item_homeworkdetail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindNotReadItem(helper, (HomeWorkDetailInfo.NotReadListBean) item);
    }

    protected void bindNotReadItem(BaseViewHolder helper, HomeWorkDetailInfo.NotReadListBean item) {
        TextView submit = helper.itemView.findViewById(R.id.homeWork_detail_submit);
        Button button = helper.itemView.findViewById(R.id.homeWork_detail_check);
        // The button is hidden before the status test, so no status value can make it visible in
        // these rows.
        button.setVisibility(View.GONE);
        // Only an exact match on the literal turns the status text warnColor, and a null status
        // throws.
        if (item.getSubmitStatusName().equals("未提交")) {
            submit.setTextColor(mContext.getResources().getColor(R.color.warnColor));
        }
        helper.setText(R.id.homeWork_detail_submit, item.getSubmitStatusName());
        helper.setText(R.id.homeWork_detail_name, item.getStuName());
        GlideUtil.loadImg(mContext, item.getStuPhoto(), helper.itemView.findViewById(R.id.homeWork_detail_img));
        helper.addOnClickListener(R.id.homeWork_detail_check);
    }
}
