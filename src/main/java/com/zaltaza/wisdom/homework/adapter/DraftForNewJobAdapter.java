/*
 * Binds saved-task job entries into the same item_draftactivity rows, using
 * SaveTaskInfo.JobListBean in place of the home-page bean. Order number 3 with content "Read"
 * shows "3." and "Read" in separate views, and delete and edit taps go to the item child click
 * listener.
 */
package com.zaltaza.wisdom.homework.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.homework.model.SaveTaskInfo;
import com.ycedu.wisdom.R;

import java.util.List;

public class DraftForNewJobAdapter extends BaseQuickAdapter {
    public DraftForNewJobAdapter(@Nullable List data) {
        super(R.layout.item_draftactivity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // A raw list is accepted, so an element that is not a SaveTaskInfo.JobListBean fails here
        // with ClassCastException.
        bindDraftForNewJobItem(helper, (SaveTaskInfo.JobListBean) item);
    }

    protected void bindDraftForNewJobItem(BaseViewHolder helper, SaveTaskInfo.JobListBean item) {
        helper.setText(R.id.homwWork_draft_orderNum, item.getOrderNum() + ".");
        helper.setText(R.id.homwWork_draft_title, item.getContent());
        helper.addOnClickListener(R.id.homwWork_draft_delete);
        helper.addOnClickListener(R.id.homwWork_draft_edit);

        // Any attachment shows the image marker, and a null or empty list hides it, so a recycled
        // row never keeps its old marker state.
        if (item.getJobAccessoryList() != null && item.getJobAccessoryList().size() > 0) {
            helper.getView(R.id.homwWork_draft_img).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.homwWork_draft_img).setVisibility(View.GONE);
        }
    }
}
