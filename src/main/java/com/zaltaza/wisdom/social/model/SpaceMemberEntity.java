/*
 * Splits a space's members into three lists: teachers, parents and students. All three lists use
 * the same member type.
 */
package com.zaltaza.wisdom.social.model;

import java.util.List;

/**
 * A space's members by role.
 */
public class SpaceMemberEntity {
    private List<SpaceMember> teacherList;
    private List<SpaceMember> parentList;
    private List<SpaceMember> studentList;

    public List<SpaceMember> getTeacherList() {
        return teacherList;
    }

    public List<SpaceMember> getParentList() {
        return parentList;
    }

    public List<SpaceMember> getStudentList() {
        return studentList;
    }

    /**
     * The member type carries no role of its own, so a member's role is known only from the list
     * that holds it.
     */
    public static class SpaceMember {
        private String userId;
        private String name;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }
    }
}
