package com.zaltaza.wisdom.application.model;

public interface INewAppList {

    void getAppList(String schoolId, String userId, String role, String page, String size, String classId);

    void getTeachingManageList(String userId, String token, String phase, String courseId, String term, String actId, int type);
}
