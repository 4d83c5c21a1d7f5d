package com.zaltaza.wisdom.resource.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.resource.model.ResouceCheckCollectResult;
import com.zaltaza.wisdom.resource.model.ResourceCommentResult;
import com.zaltaza.wisdom.resource.model.ResourceDetail;

/**
 * Each action reports failure through its own callback, so a failed detail, comment, check,
 * download or transcode can be shown on its own.
 */
public interface ResourceDetailView extends BaseView{

    void showResourceDetail(ResourceDetail detail);

    void showDetailError(String msg);

    void showCollectState(ResouceCheckCollectResult result);

    void showPreviewUrl(String url);

    void showComments(ResourceCommentResult result);

    void showCommentError(String msg);

    void showCheckError(String msg);

    void showDownloadError(String msg);

    void showDownUrl(String msg);

    void showTranscodeError(String msg);

    void showCommentAdded();
    void showCollectSaved(int isCollect);
}
