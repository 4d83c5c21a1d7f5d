/*
 * Renders each home-page homework entry as an item_homework_list row with the course, grade and
 * class names, then a preview of its jobs. Up to two job contents are shown, and the "more" view
 * appears only when the entry has more than two jobs.
 */
package com.zaltaza.wisdom.homework.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.homework.model.HomeWorkHomePageListInfo;
import com.ycedu.wisdom.R;

import java.util.List;

public class HomeWorkHomePageAdapter extends BaseQuickAdapter {
    public HomeWorkHomePageAdapter(@Nullable List data) {
        super(R.layout.item_homework_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindHomePageItem(helper, (HomeWorkHomePageListInfo.RowsBean) item);
    }

    protected void bindHomePageItem(BaseViewHolder helper, HomeWorkHomePageListInfo.RowsBean item) {
        // The views are looked up once per bind so that each branch below can set all three
        // visibilities. Every branch sets them, because recycled rows keep the previous entry's
        // state.
        TextView content1View = helper.itemView.findViewById(R.id.content1);
        TextView content2View = helper.itemView.findViewById(R.id.content2);
        TextView moreContentView = helper.itemView.findViewById(R.id.moreContent);
        LinearLayout content2Layout = helper.itemView.findViewById(R.id.ll_content2);
        LinearLayout content1Layout = helper.itemView.findViewById(R.id.ll_content1);
        helper.setText(R.id.courseName, item.getCourseName());

        helper.setText(R.id.gradeName, item.getGradeName());
        helper.setText(R.id.className, item.getClassName());
        if (item.getJobList() != null && item.getJobList().size() > 0) {
            if (item.getJobList().size() == 1) {
                content1Layout.setVisibility(View.VISIBLE);
                content2Layout.setVisibility(View.GONE);
                moreContentView.setVisibility(View.GONE);
                helper.setText(R.id.content1, item.getJobList().get(0).getContent());
            } else if (item.getJobList().size() == 2) {
                content1Layout.setVisibility(View.VISIBLE);
                content2Layout.setVisibility(View.VISIBLE);
                moreContentView.setVisibility(View.GONE);
                helper.setText(R.id.content1, item.getJobList().get(0).getContent());
                helper.setText(R.id.content2, item.getJobList().get(1).getContent());
            } else if (item.getJobList().size() > 2) {
                content1Layout.setVisibility(View.VISIBLE);
                content2Layout.setVisibility(View.VISIBLE);
                moreContentView.setVisibility(View.VISIBLE);
                helper.setText(R.id.content1, item.getJobList().get(0).getContent());
                helper.setText(R.id.content2, item.getJobList().get(1).getContent());
            }

        } else if (item.getJobList() == null || item.getJobList().size() == 0) {
            content1Layout.setVisibility(View.VISIBLE);
            content2Layout.setVisibility(View.VISIBLE);
            moreContentView.setVisibility(View.GONE);

            // Writing empty text clears any content left from the entry this recycled row showed
            // before.
            helper.setText(R.id.content1, "");
            helper.setText(R.id.content2, "");
        }
    }
}
