/*
 * View contract for the parent-side job detail screen. It receives the job detail, media links and
 * images, upload results, and several kinds of messages. Several callbacks carry a position or an
 * ImageView, so each result can be matched to the list item or image widget that asked for it.
 */
package com.zaltaza.wisdom.homework.view;

import android.widget.ImageView;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.homework.model.StuJobDetail;
import com.zaltaza.wisdom.homework.model.TransforEntity;
import com.zaltaza.wisdom.homework.model.VideoLink;

public interface ParentWorkDetailView extends BaseView {

    void showJobDetail(StuJobDetail detail);

    void showTransforImage(TransforEntity entity, int pos, ImageView iv);

    void showVideoLink(VideoLink info, String name);

    void showJobDetailError(String msg);

    void showImgLinkError(String msg, int position);

    /**
     * The position identifies which item the link and name belong to.
     */
    void showMediaInfo(String link, String name, int position);

    void showDetailMessage(String msg);

    void showCommitSuccess(String msg);

    void showDetailNotice(String notice);

    void showDetailFailure(String failure);

    /**
     * The uuid returned for an upload is paired with the position of the item it was uploaded for.
     */
    void showUploadUuid(String uuid, int position);
}
