/*
 * Builds each homework feedback row as a nested three-column grid. bindFeedBackItem creates a
 * fresh JobFeedBackItemAdapter for the row and fills it with a header entry for the job, then the
 * job's attachments, then, when present, a section marker followed by the student's attachments.
 * The header and footer texts stored here are copied into each inner adapter when its row binds,
 * and accessory taps from any inner grid are forwarded to the one listener held here.
 */
package com.zaltaza.wisdom.homework.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.homework.model.ParentWorkMulti;
import com.zaltaza.wisdom.homework.model.JobListBean;
import com.zaltaza.wisdom.homework.model.TaskEntity;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 作业回馈主页面Adapter
 */

public class JobFeedBackAdapter extends BaseQuickAdapter {

    /**
     * These texts are copied into each inner adapter at bind time, so a change reaches only rows
     * bound afterwards.
     */
    private String headerText;
    private String footerText;
    private OnAccessoryClickListener accessoryClickListener;

    public JobFeedBackAdapter(@Nullable List data) {
        super(R.layout.item_homework_feedback, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        bindFeedBackItem(helper, (JobListBean) item);
    }

    protected void bindFeedBackItem(BaseViewHolder helper, final JobListBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and a new inner adapter are created on every bind, so a recycled
        // row never shows the previous job's grid.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));


        final List<ParentWorkMulti> items = new ArrayList<>();
        final JobFeedBackItemAdapter adapter = new JobFeedBackItemAdapter(items);
        // Span sizes and tap lookups both index items by inner position, so items must list its
        // entries in the order the inner adapter shows them.
        adapter.setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return items.get(position).getSpanSize();
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setHeaderText(getHeaderText());
        adapter.setFooterText(getFooterText());


        /** header */
        adapter.addData(new ParentWorkMulti(4, ParentWorkMulti.SPAN_OTHER, item.getOrderNum(), item.getContent()));

        /** task */
        List<TaskEntity> taskList = item.getJobAccessoryList();

        if (taskList != null && taskList.size() > 0) {
            for (int i = 0; i < taskList.size(); i++) {
                items.add(new ParentWorkMulti(ParentWorkMulti.TYPE_IMG, ParentWorkMulti.SPAN_IMG, taskList.get(i)));
            }
        }

        /** stu */
        List<TaskEntity> stuList = item.getStuAccessoryList();
        // The entry built with type 5 is added only when the student list has entries, so a job
        // without student attachments shows no student section.
        if (stuList != null && stuList.size() > 0) {
            // header
            items.add(new ParentWorkMulti(5, ParentWorkMulti.SPAN_OTHER));
            // content
            for (int i = 0; i < stuList.size(); i++) {
                TaskEntity taskEntity = stuList.get(i);
                // The attachment type decides both the view type and the span: an image takes
                // SPAN_IMG, and any other type takes SPAN_OTHER.
                items.add(new ParentWorkMulti(taskEntity.getAccessoryType(), taskEntity.getAccessoryType() == ParentWorkMulti.TYPE_IMG ? ParentWorkMulti.SPAN_IMG : ParentWorkMulti.SPAN_OTHER, taskEntity));
            }
        }

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (accessoryClickListener != null) {
                    // The listener field is read at tap time, so setAccessoryClickListener also
                    // affects rows bound earlier, and with no listener set, taps are ignored. The
                    // position passed on is the position in the inner grid.
                    accessoryClickListener.onAccessoryClick(view, items.get(position).getTaskEntity(), position);
                }
            }
        });
    }
    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }
    public String getFooterText() {
        return footerText;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public void setAccessoryClickListener(OnAccessoryClickListener listener) {
        this.accessoryClickListener = listener;
    }

    public interface OnAccessoryClickListener {
        void onAccessoryClick(View view, TaskEntity taskEntity, int position);
    }
}
