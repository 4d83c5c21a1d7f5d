/*
 * Rows for the mute screen. TeacherMemberManageFragment shows each name and status and, on a
 * toggle, sends back studentId and stuActivityId.
 */
package com.zaltaza.wisdom.clock.model;

import java.util.List;

/**
 * 活动成员(一页); status 1 已禁言
 */
public class TeacherMemberManageModel {
    private List<MemberBean> list;

    public List<MemberBean> getList() {
        return list;
    }

    public static class MemberBean {
        private String studentId;
        private String studentName;
        private String stuActivityId;
        /**
         * Only 1 counts as muted. Any other value shows as normal and toggles to 1.
         */
        private int status;

        public String getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStuActivityId() {
            return stuActivityId;
        }

        public int getStatus() {
            return status;
        }
    }
}
