/*
 * Adds to BaseView a single callback that receives health records as a list.
 */
package com.zaltaza.wisdom.mine.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.mine.model.HealthInfo;

import java.util.List;

public interface HealthInfoView extends BaseView{

    void showHealthInfo(List<HealthInfo> healthInfos);
}
