/*
 * Shows draft job entries as item_draftactivity rows; BaseQuickAdapter calls convert for each
 * bound position, and convert passes the cast entry to bindDraftItem. A row shows its order number
 * and content, marks jobs that have attachments, and routes delete and edit taps to the item child
 * click listener.
 */
package com.zaltaza.wisdom.homework.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.homework.model.HomeWorkHomePageListInfo;
import com.ycedu.wisdom.R;

import java.util.List;

public class DraftAdapter extends BaseQuickAdapter {
    public DraftAdapter(@Nullable List data) {
        super(R.layout.item_draftactivity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every element of the raw list must be a JobListBean, or this cast throws
        // ClassCastException.
        bindDraftItem(helper, (HomeWorkHomePageListInfo.RowsBean.JobListBean) item);
    }

    protected void bindDraftItem(BaseViewHolder helper, HomeWorkHomePageListInfo.RowsBean.JobListBean item) {
        helper.setText(R.id.homwWork_draft_orderNum, item.getOrderNum() + ".");
        helper.setText(R.id.homwWork_draft_title, item.getContent());
        helper.addOnClickListener(R.id.homwWork_draft_delete);
        helper.addOnClickListener(R.id.homwWork_draft_edit);

        // Both branches set the marker because rows are reused; a null or empty attachment list
        // hides it, and one or more attachments show it.
        if (item.getJobAccessoryList() != null && item.getJobAccessoryList().size() > 0) {
            helper.getView(R.id.homwWork_draft_img).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.homwWork_draft_img).setVisibility(View.GONE);
        }
    }
}
