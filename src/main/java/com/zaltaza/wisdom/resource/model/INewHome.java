package com.zaltaza.wisdom.resource.model;

/**
 * getPortalList takes int page numbers, unlike the String paging in IHomeRecommend. getQuickApps
 * and getGroupApp share the same parameter list.
 */
public interface INewHome {

    /**
     * 获取首页广告
     * @param token     token
     * @param schoolId  schoolId
     */
    void getHomeBanner(String token,String schoolId);


    /**
     * 获取部分常用的应用信息
     * @param token     token
     * @param userId    userId
     */
    void getQuickApps(String token, String userId, String gradeId, String courseId, String schoolId);

    /**
     * 获取首页精彩活动信息
     * @param token     token
     * @param schoolId  schoolId
     */
    void getExcitingActivities(String token,String schoolId);

    /**
     * 获取首页应用列表信息
     * @param token     token
     * @param userId    userId
     */
    void getGroupApp(String token, String userId, String gradeId, String courseId, String schoolId);

    /**
     * 获取应用和资源数目
     * @param token     token
     * @param schoolId  schoolId
     * @param pageNum   pageNum
     * @param pageSize  pageSize
     */
    void getPortalList(String token,String schoolId, int pageNum, int pageSize);



}
