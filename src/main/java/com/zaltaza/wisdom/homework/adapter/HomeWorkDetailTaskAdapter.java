/*
 * Binds the task jobs of a homework detail into item_homeworkdetail_recyclerview rows, each with a
 * numbered task text and up to three image slots. bindTaskItem picks a branch by the size of the
 * job's attachment list, loads each used slot through GlideUtil and gives that slot a click
 * listener. A click goes through openImagePreview, which starts ImgPreviewActivity with a
 * one-image list, so the preview shows only the picture that was tapped.
 */
package com.zaltaza.wisdom.homework.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.application.activity.ImgPreviewActivity;
import com.zaltaza.wisdom.homework.model.HomeWorkDetailInfo;
import com.zaltaza.wisdom.utils.GlideUtil;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkDetailTaskAdapter extends BaseQuickAdapter {
    public HomeWorkDetailTaskAdapter(@Nullable List data) {
        // The item_homeworkdetail_recyclerview layout must hold the task text, the image row and
        // the three image slots used below.
        super(R.layout.item_homeworkdetail_recyclerview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The raw list must hold only HomeWorkDetailInfo.TaskBean.JobListBean elements; anything
        // else fails this cast.
        bindTaskItem(helper, (HomeWorkDetailInfo.TaskBean.JobListBean) item);
    }

    /**
     * Each used image slot gets a new click listener on every bind and the unused ones are hidden,
     * so a reused row neither shows nor opens an image of its previous item.
     */
    protected void bindTaskItem(BaseViewHolder helper, final HomeWorkDetailInfo.TaskBean.JobListBean item) {

        // Order number 2 and content "Read" give "2.Read". A null or empty content skips the write
        // and leaves the view's current text.
        if (item.getContent() != null && !item.getContent().equals("")) {
            helper.setText(R.id.homeWork_detail_rv_taskName, item.getOrderNum() + "." + item.getContent());
        }

        if (item.getJobAccessoryList() != null && item.getJobAccessoryList().size() > 0) {
            // Image i of the list fills slot i in order. A list of 1 fills slot 1, 2 fills slots
            // 1–2, 3 fills slots 1–3; the slots left over are hidden.
            if (item.getJobAccessoryList().size() == 1) {
                // 一张图片
                helper.getView(R.id.homeWork_detail_imgLL).setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the empty slots' layout space, so the row lays
                // out as if all three slots were present.
                helper.getView(R.id.homeWork_detail_rv_taskImg2).setVisibility(View.INVISIBLE);
                helper.getView(R.id.homeWork_detail_rv_taskImg3).setVisibility(View.INVISIBLE);
                // The URL of attachment 0 is passed to GlideUtil.loadImg together with the slot-1
                // view.
                GlideUtil.loadImg(mContext, item.getJobAccessoryList().get(0).getAccessoryUrl(), helper.getView(R.id.homeWork_detail_rv_taskImg1));
                // The listener reads the list when tapped, not at bind time, so it opens whatever
                // URL index 0 holds on the item at that moment.
                helper.getView(R.id.homeWork_detail_rv_taskImg1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openImagePreview(item.getJobAccessoryList().get(0).getAccessoryUrl());
                    }
                });
            } else if (item.getJobAccessoryList().size() == 2) {
                // 两张图片
                helper.getView(R.id.homeWork_detail_imgLL).setVisibility(View.VISIBLE);
                helper.getView(R.id.homeWork_detail_rv_taskImg2).setVisibility(View.VISIBLE);
                // With two images, slot 3 stays INVISIBLE, which keeps the three-slot layout.
                helper.getView(R.id.homeWork_detail_rv_taskImg3).setVisibility(View.INVISIBLE);
                GlideUtil.loadImg(mContext, item.getJobAccessoryList().get(0).getAccessoryUrl(), helper.getView(R.id.homeWork_detail_rv_taskImg1));
                GlideUtil.loadImg(mContext, item.getJobAccessoryList().get(1).getAccessoryUrl(), helper.getView(R.id.homeWork_detail_rv_taskImg2));
                helper.getView(R.id.homeWork_detail_rv_taskImg1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openImagePreview(item.getJobAccessoryList().get(0).getAccessoryUrl());
                    }
                });
                helper.getView(R.id.homeWork_detail_rv_taskImg2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openImagePreview(item.getJobAccessoryList().get(1).getAccessoryUrl());
                    }
                });
            } else if (item.getJobAccessoryList().size() == 3) {
                // 三张图片
                helper.getView(R.id.homeWork_detail_imgLL).setVisibility(View.VISIBLE);
                helper.getView(R.id.homeWork_detail_rv_taskImg2).setVisibility(View.VISIBLE);
                helper.getView(R.id.homeWork_detail_rv_taskImg3).setVisibility(View.VISIBLE);
                GlideUtil.loadImg(mContext, item.getJobAccessoryList().get(0).getAccessoryUrl(), helper.getView(R.id.homeWork_detail_rv_taskImg1));
                GlideUtil.loadImg(mContext, item.getJobAccessoryList().get(1).getAccessoryUrl(), helper.getView(R.id.homeWork_detail_rv_taskImg2));
                GlideUtil.loadImg(mContext, item.getJobAccessoryList().get(2).getAccessoryUrl(), helper.getView(R.id.homeWork_detail_rv_taskImg3));
                // Each slot's listener is tied to its own index, so tapping slot 3 previews
                // attachment 2, not the first image.
                helper.getView(R.id.homeWork_detail_rv_taskImg1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openImagePreview(item.getJobAccessoryList().get(0).getAccessoryUrl());
                    }
                });
                helper.getView(R.id.homeWork_detail_rv_taskImg2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openImagePreview(item.getJobAccessoryList().get(1).getAccessoryUrl());
                    }
                });
                helper.getView(R.id.homeWork_detail_rv_taskImg3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openImagePreview(item.getJobAccessoryList().get(2).getAccessoryUrl());
                    }
                });
            }
        } else if (item.getJobAccessoryList() == null || item.getJobAccessoryList().size() == 0) {
            // This block is reached only for a null or empty list, the complement of the outer
            // test. GONE removes the whole image row's space, unlike the INVISIBLE used for single
            // slots.
            helper.getView(R.id.homeWork_detail_imgLL).setVisibility(View.GONE);
        }

    }

    /**
     * 打开图片查看
     *
     * @param imageUrl 图片地址
     */
    private void openImagePreview(String imageUrl) {
        // The adapter's mContext is used both to build the explicit intent and to start it.
        Intent intent = new Intent(mContext, ImgPreviewActivity.class);
        ArrayList images = new ArrayList();
        images.add(imageUrl);
        // Position 0 is the only valid index into the one-element list.
        intent.putExtra("KEY_POSITION", 0);
        // Intent has no putExtra overload for ArrayList, so the raw list goes through
        // putExtra(String, Serializable), and the preview receives a list of exactly one URL.
        intent.putExtra("KEY_IMAGES", images);
        mContext.startActivity(intent);
    }
}
