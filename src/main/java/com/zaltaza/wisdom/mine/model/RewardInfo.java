/*
 * Read-only record of one reward or punishment entry: name, time, type and issuing unit as
 * strings; the type value is not interpreted here.
 */
package com.zaltaza.wisdom.mine.model;

/**
 * One reward or punishment; rewardType says which.
 */
public class RewardInfo {
    private String rewardName;
    private String rewardTime;
    private String rewardType;
    private String rewardUnit;

    public String getRewardName() {
        return rewardName;
    }

    public String getRewardTime() {
        return rewardTime;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }
}
