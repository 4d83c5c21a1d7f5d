package com.zaltaza.wisdom.resource.model;

/**
 * getPortalList takes int page numbers; the other calls take only Strings. getQuickApps
 * and getGroupApp share the same parameter list.
 */
public interface INewHome {

    /**
     * 获取首页广告
     * @param userId    userId
     * @param token     token
     */
    void getHomeBanner(String userId,String token);


    /**
     * 获取部分常用的应用信息
     * @param userId    userId
     * @param token     token
     */
    void getQuickApps(String userId, String token, String roleId, String dutyId, String schoolId);

    /**
     * 获取首页精彩活动信息
     * @param userId    userId
     * @param token     token
     */
    void getExcitingActivities(String userId,String token);

    /**
     * 获取首页应用列表信息
     * @param userId    userId
     * @param token     token
     */
    void getGroupApp(String userId, String token, String roleId, String dutyId, String schoolId);

    /**
     * 获取应用和资源数目
     * @param userId    userId
     * @param token     token
     * @param page      page
     * @param pageSize  pageSize
     */
    void getPortalList(String userId,String token, int page, int pageSize);



}
