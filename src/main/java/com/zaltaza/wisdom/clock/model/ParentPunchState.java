/*
 * Read-only: two ints with no setters or constructor, so both stay zero until they are filled from
 * outside.
 */
package com.zaltaza.wisdom.clock.model;

/**
 * 今日打卡状态: status 1 已打卡, 0 未打卡; punchDays 累计打卡天数
 */
public class ParentPunchState {
    private int status;
    private int punchDays;

    public int getStatus() {
        return status;
    }

    public int getPunchDays() {
        return punchDays;
    }
}
