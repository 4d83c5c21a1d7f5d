package com.zaltaza.wisdom.application.model;

public interface INewAppList {

    void getAppList(String schoolId, String userId, String role, String page, String size, String classId);

    /**
     * parentSubjectId is an int here, while page and size are strings.
     */
    void getTeachingManageList(String schoolId, String userId, String role, String page, String size, int parentSubjectId);
}
