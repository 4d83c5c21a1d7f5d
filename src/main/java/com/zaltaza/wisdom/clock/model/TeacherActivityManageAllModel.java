/*
 * Read-only: a member count plus day rows, each pairing a date kept as a string with an int punch
 * count. Nothing here computes from them.
 */
package com.zaltaza.wisdom.clock.model;

import java.util.List;

/**
 * 活动每天的打卡记录
 */
public class TeacherActivityManageAllModel {
    private int memberCount;
    private List<DayRecordBean> list;

    public int getMemberCount() {
        return memberCount;
    }

    public List<DayRecordBean> getList() {
        return list;
    }

    public static class DayRecordBean {
        private String date;
        private int punchCount;

        public String getDate() {
            return date;
        }

        public int getPunchCount() {
            return punchCount;
        }
    }
}
