/*
 * Fills item_app_parent_class rows from ParentClassEntity.RowsBean with the class name, a one-line
 * time span and the address.
 */
package com.zaltaza.wisdom.application.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.application.model.ParentClassEntity;
import com.zaltaza.wisdom.utils.CommonUtil;
import com.ycedu.wisdom.R;

import java.util.List;

/**
 * Parent-class rows: name, date and time, address.
 */
public class ParentClassAdapter extends BaseQuickAdapter<ParentClassEntity.RowsBean, BaseViewHolder> {

    public ParentClassAdapter(List<ParentClassEntity.RowsBean> data) {
        super(R.layout.item_app_parent_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParentClassEntity.RowsBean item) {
        // The begin time keeps its month and day but the end time shows only its clock time, so
        // 14:00 to 15:30 on 03月05日 reads "03月05日 14:00～15:30" followed by attendClassWeek in
        // brackets, exactly as the server sent it.
        helper.setText(R.id.tv_className, item.getClassName())
                .setText(R.id.tv_time, CommonUtil.long2date("MM月dd日 HH:mm", item.getAttendClassBeginTime())
                        + "～" + CommonUtil.long2date("HH:mm", item.getAttendClassEndTime()) + "(" + item.getAttendClassWeek() + ")")
                .setText(R.id.tv_add, item.getAddress());
    }
}
