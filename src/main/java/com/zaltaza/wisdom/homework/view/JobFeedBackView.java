/*
 * View contract for job feedback: it receives the feedback data, text for toasts and errors, and
 * task images paired with the ImageView that should display them.
 */
package com.zaltaza.wisdom.homework.view;

import android.widget.ImageView;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.homework.model.JobFeedBack;
import com.zaltaza.wisdom.homework.model.TaskEntity;
import com.zaltaza.wisdom.homework.model.TransforEntity;

public interface JobFeedBackView extends BaseView {

    void showFeedBack(JobFeedBack info);

    /**
     * The caller passes the target ImageView along, so the view knows which image widget this
     * result belongs to.
     */
    void showFeedBackTask(TransforEntity transforEntity, TaskEntity taskEntity, ImageView rivJobFeedback);

    void showFeedBackToast(String msg);

    void showFeedBackError(String msg);
}
