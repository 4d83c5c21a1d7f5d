/*
 * Fills item_homeworkdetail rows for the read list of a homework detail with the submit status,
 * the student name followed by the parent name, and the student photo loaded through GlideUtil.
 * The status decides whether the check button shows, and taps on that button reach the item child
 * click listener.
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

public class HomeWorkDetailAdapter extends BaseQuickAdapter {
    public HomeWorkDetailAdapter(@Nullable List data) {
        super(R.layout.item_homeworkdetail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindReadItem(helper, (HomeWorkDetailInfo.ReadListBean) item);
    }

    protected void bindReadItem(BaseViewHolder helper, HomeWorkDetailInfo.ReadListBean item) {
        TextView submit = helper.itemView.findViewById(R.id.homeWork_detail_submit);
        Button button = helper.itemView.findViewById(R.id.homeWork_detail_check);
        // An exact match on this status literal colours the status text warnColor and hides the
        // check button, while any other status shows the button. A null status throws here.
        if (item.getSubmitStatusName().equals("未提交")) {
            submit.setTextColor(mContext.getResources().getColor(R.color.warnColor));
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.homeWork_detail_submit, item.getSubmitStatusName());
        // A student S with parent P shows as "S(P)".
        helper.setText(R.id.homeWork_detail_name, item.getStuName() + "(" + item.getParentName() + ")");
        GlideUtil.loadImg(mContext, item.getStuPhoto(), helper.itemView.findViewById(R.id.homeWork_detail_img));
        helper.addOnClickListener(R.id.homeWork_detail_check);
    }
}
