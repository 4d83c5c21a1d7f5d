/*
 * Adds to BaseView one callback that receives resume records as a list.
 */
package com.zaltaza.wisdom.mine.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.mine.model.ResumeInfo;

import java.util.List;

public interface ResumeInfoView extends BaseView{

    void showResumeInfo(List<ResumeInfo> resumeInfos);
}
