/*
 * Shows each SelectExam's name and time exactly as given, with no formatting. It registers both
 * image buttons, iv_gradeList and iv_gradeReport, so the child-click listener receives their taps
 * and can tell them apart by view id.
 */
package com.zaltaza.wisdom.application.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.application.model.SelectExam;
import com.ycedu.wisdom.R;

import java.util.List;

/**
 * Exam rows with a score button and a report button.
 */
public class SelectExamAdapter extends BaseQuickAdapter<SelectExam, BaseViewHolder> {

    public SelectExamAdapter(List<SelectExam> data) {
        super(R.layout.item_app_select_exam, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectExam item) {
        helper.setText(R.id.tv_examName, item.getExamName())
                .setText(R.id.tv_examTime, item.getExamTime())
                .addOnClickListener(R.id.iv_gradeList)
                .addOnClickListener(R.id.iv_gradeReport);
    }
}
