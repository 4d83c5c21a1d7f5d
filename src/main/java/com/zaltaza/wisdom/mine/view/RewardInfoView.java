/*
 * Adds to BaseView one callback that receives reward records as a list.
 */
package com.zaltaza.wisdom.mine.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.mine.model.RewardInfo;

import java.util.List;

public interface RewardInfoView extends BaseView{

    void showRewardInfo(List<RewardInfo> rewardInfos);
}
