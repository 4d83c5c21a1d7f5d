package com.zaltaza.wisdom.resource.model;

/**
 * page in getHomeSubject is an int while the ids are Strings. getPreviewUrl matches the
 * signature in IHomeRecommend.
 */
public interface IHomeSubject {
    /************************交互**************************************************/

    /**
     * 广告位数据
     *
     * @param userId   userId
     * @param token    token
     */
    void getHomeBanner(String userId, String token);

    /**
     * 科目数据
     *
     * @param userId   userId
     * @param token    token
     * @param gradeId  gradeId
     * @param courseId courseId
     * @param page     page
     */
    void getHomeSubject(String userId, String token, String gradeId, String courseId, int page);

    /**
     * 预览
     *
     * @param userId     userId
     * @param token      token
     * @param resourceId resourceId
     * @param suffix     suffix
     */
    void getPreviewUrl(String userId, String token, String resourceId, String suffix, String suffixType, String link, String pdfLink);

}
