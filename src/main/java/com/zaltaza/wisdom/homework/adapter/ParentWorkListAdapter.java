/*
 * Lists a child's jobs as numbered text with a status label; the two task statuses arrive through
 * the setters and apply alike to every row.
 */
package com.zaltaza.wisdom.homework.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.homework.model.JobListBean;
import com.ycedu.wisdom.R;

import java.util.List;

/**
 * The jobs of a child's homework, each with whether the child has done it.
 */
public class ParentWorkListAdapter extends BaseQuickAdapter<JobListBean, BaseViewHolder> {
    private int closeStatus;
    private int submitStatus;

    public ParentWorkListAdapter(List<JobListBean> data) {
        super(R.layout.item_parent_work_list, data);
    }

    public void setCloseStatus(int closeStatus) {
        this.closeStatus = closeStatus;
    }

    public void setSubmitStatus(int submitStatus) {
        this.submitStatus = submitStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobListBean item) {
        // A null attachment list and an empty one both count as not done.
        boolean done = item.getStuAccessoryList() != null && item.getStuAccessoryList().size() > 0;
        // The order of precedence is: the whole task handed in (submitStatus 2) wins first, then
        // this row's work, then the deadline. For example, submitStatus 1, no attachments and
        // closeStatus 2 gives 已截止.
        String status = submitStatus == 2 ? "已提交" : done ? "已完成" : closeStatus == 2 ? "已截止" : "去完成";
        helper.setText(R.id.tv_content, item.getOrderNum() + "." + item.getContent())
                .setText(R.id.tv_status, status);
    }
}
