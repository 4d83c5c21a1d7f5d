/*
 * Read-only: a member count plus rank rows, each pairing a student name with an int punch count.
 * Nothing here sorts the list or computes from it.
 */
package com.zaltaza.wisdom.clock.model;

import java.util.List;

/**
 * 活动排行榜
 */
public class TeacherActivityManageModel {
    private int memberCount;
    private List<RankBean> list;

    public int getMemberCount() {
        return memberCount;
    }

    public List<RankBean> getList() {
        return list;
    }

    public static class RankBean {
        private String studentName;
        private int punchCount;

        public String getStudentName() {
            return studentName;
        }

        public int getPunchCount() {
            return punchCount;
        }
    }
}
