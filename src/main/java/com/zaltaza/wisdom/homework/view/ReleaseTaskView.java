/*
 * View contract for releasing a task: it receives the release result and the list of classes
 * offered as targets.
 */
package com.zaltaza.wisdom.homework.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.homework.model.GetAllClassListInfo;
import com.zaltaza.wisdom.homework.model.ReleaseTaskInfo;

import java.util.List;

public interface ReleaseTaskView extends BaseView {

    void showReleaseResult(ReleaseTaskInfo releaseTaskResult);

    void showClassOptions(List<GetAllClassListInfo> classList);
}
