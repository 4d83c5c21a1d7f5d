/*
 * View callbacks for editing an activity: the save result with its uuid, an image link for a list
 * position, a cover uuid, the loaded activity, and messages.
 */
package com.zaltaza.wisdom.clock.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.clock.model.TeacherEditEntity;

/**
 * 老师编辑活动activity
 */
public interface TeacherEditActivityView extends BaseView {
    void showSaveResult(String result, String activityUuId,int position);

    void showMessage(String message);

    void showImgLink(String link,int position);

    /** An uploaded cover's uuid. */
    void showCoverUuid(String uuid);

    void showActivity(TeacherEditEntity editEntity);
}
