/*
 * Model contract for loading the app list and the teaching-management list, filtered by phase,
 * term, course and act ids; both methods return void.
 */
package com.zaltaza.wisdom.application.model;

public interface INewAppList {

    void getAppList(String userId, String token, String phaseIds, String termIds, String courseIds, String actId);

    void getTeachingManageList(String userId, String token, String phase, String courseId, String term, String actId, int type);
}
