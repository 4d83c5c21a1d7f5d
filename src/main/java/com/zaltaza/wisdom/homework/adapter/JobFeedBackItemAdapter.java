/*
 * Binds a job's rows to their layouts by item type, and opens attachments when tapped. The
 * constructor maps types 1 to 3 to the image and media layouts and types 4 and 5 to one shared
 * text layout. convert then fills each row from its ParentWorkMulti, and the host sets the header
 * and footer text beforehand, because convert reads them on every bind. openAccessory is static
 * and needs only a Context, so a click handler can call it with the tapped row's TaskEntity and
 * URL.
 */
package com.zaltaza.wisdom.homework.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.application.activity.ImgPreviewActivity;
import com.zaltaza.wisdom.homework.model.ParentWorkMulti;
import com.zaltaza.wisdom.homework.model.TaskEntity;
import com.zaltaza.wisdom.utils.GlideUtil;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of one job's rows: 1 image, 2 voice, 3 video, 4 the job text (or a file being uploaded),
 * 5 the label above the student's work.
 */
public class JobFeedBackItemAdapter extends BaseMultiItemQuickAdapter<ParentWorkMulti, BaseViewHolder> {
    /**
     * Prefix placed before each job's number on type 4 rows; when it is null, nothing is printed
     * in its place.
     */
    private String headerText;
    /**
     * Text of every type 5 row, read at bind time, so rows already bound keep the old text until
     * they are bound again.
     */
    private String footerText;

    public JobFeedBackItemAdapter(List<ParentWorkMulti> data) {
        super(data);
        addItemType(ParentWorkMulti.TYPE_IMG, R.layout.item_job_feedback_img);
        addItemType(ParentWorkMulti.TYPE_AUDIO, R.layout.item_job_feedback_media);
        addItemType(ParentWorkMulti.TYPE_VIDEO, R.layout.item_job_feedback_media);
        // Types 4 and 5 share one layout with a single tv_text view; convert decides what text
        // goes into it.
        addItemType(4, R.layout.item_job_feedback_text);
        addItemType(5, R.layout.item_job_feedback_text);
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    @Override
    protected void convert(BaseViewHolder helper, ParentWorkMulti item) {
        switch (item.getItemType()) {
            // Image rows register the picture as a child click target; opening it is left to the
            // adapter's child-click listener, for example through openAccessory.
            case ParentWorkMulti.TYPE_IMG:
                GlideUtil.loadImg(mContext, item.getTaskEntity().getAccessoryUrl(), helper.getView(R.id.iv_img));
                helper.addOnClickListener(R.id.iv_img);
                break;
            case ParentWorkMulti.TYPE_AUDIO:
            case ParentWorkMulti.TYPE_VIDEO:
                // Voice and video share one layout and differ only in the prefix, so a type 3
                // entity named a.mp4 reads 视频: a.mp4.
                helper.setText(R.id.tv_name, (item.getItemType() == ParentWorkMulti.TYPE_AUDIO ? "语音: " : "视频: ")
                        + item.getTaskEntity().getName());
                helper.addOnClickListener(R.id.tv_name);
                break;
            case 4:
                // A row with a loading entity shows the file being uploaded instead of the job.
                // Otherwise, with headerText null, order 2 and content Read, the row reads 2.Read.
                helper.setText(R.id.tv_text, item.getLoadingEntity() != null
                        ? "正在上传: " + item.getLoadingEntity().getFileName()
                        : (headerText == null ? "" : headerText) + item.getOrderNum() + "." + item.getContent());
                break;
            // Every other type, which here is type 5, shows footerText.
            default:
                helper.setText(R.id.tv_text, footerText);
        }
    }

    /**
     * Opens an attachment: images in the preview screen, voice and video in a player.
     */
    public static void openAccessory(Context context, TaskEntity entity, String url) {
        Intent intent;
        if (entity.getAccessoryType() == ParentWorkMulti.TYPE_IMG) {
            ArrayList<String> images = new ArrayList<>();
            images.add(url);
            intent = new Intent(context, ImgPreviewActivity.class);
            intent.putExtra("KEY_POSITION", 0);
            intent.putStringArrayListExtra("KEY_IMAGES", images);
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), entity.getAccessoryType() == ParentWorkMulti.TYPE_AUDIO ? "audio/*" : "video/*");
        }
        context.startActivity(intent);
    }
}
