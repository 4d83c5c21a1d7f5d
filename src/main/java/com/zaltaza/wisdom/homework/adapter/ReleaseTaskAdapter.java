/*
 * Binds a flat list of release-time header rows and class-task rows, chosen by item type; header
 * rows carry only a time, and task rows carry a TaskListBean.
 */
package com.zaltaza.wisdom.homework.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.homework.model.ReleaseTaskInfo;
import com.zaltaza.wisdom.homework.model.ReleaseTaskMulti;
import com.ycedu.wisdom.R;

import java.util.List;

/**
 * Released homework: a release-time header row, then one row per class task.
 */
public class ReleaseTaskAdapter extends BaseMultiItemQuickAdapter<ReleaseTaskMulti, BaseViewHolder> {

    public ReleaseTaskAdapter(List<ReleaseTaskMulti> data) {
        super(data);
        addItemType(ReleaseTaskMulti.TYPE_TIME, R.layout.item_releasetask_time);
        addItemType(ReleaseTaskMulti.TYPE_ENTITY, R.layout.item_releasetask);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReleaseTaskMulti item) {
        // Header rows stop here, so getTaskListBean is only read on entity rows.
        if (item.getItemType() == ReleaseTaskMulti.TYPE_TIME) {
            helper.setText(R.id.tv_time, item.getTime());
            return;
        }
        ReleaseTaskInfo.RowsBean.TaskListBean task = item.getTaskListBean();
        // Grade and class are joined with no space between them. The count reads as submitted over
        // class size, so 12 of 40 gives 已提交 12/40.
        helper.setText(R.id.tv_course, task.getCourseName())
                .setText(R.id.tv_class, task.getGradeName() + task.getClassName())
                .setText(R.id.tv_endTime, "截止时间: " + task.getRecoveryTime())
                .setText(R.id.tv_submit, "已提交 " + task.getSubmitNum() + "/" + task.getStuNum());
    }
}
