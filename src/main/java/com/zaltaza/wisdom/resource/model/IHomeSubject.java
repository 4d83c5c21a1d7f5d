package com.zaltaza.wisdom.resource.model;

/**
 * courseId in getHomeSubject is an int while the other ids are Strings. getPreviewUrl matches the
 * signature in IHomeRecommend.
 */
public interface IHomeSubject {
    /************************交互**************************************************/

    /**
     * 广告位数据
     *
     * @param token    token
     * @param schoolId schoolId
     */
    void getHomeBanner(String token, String schoolId);

    /**
     * 科目数据
     *
     * @param token    token
     * @param userId    userId
     * @param schoolId schoolId
     * @param gradeId  gradeId
     * @param courseId courseId
     */
    void getHomeSubject(String token, String userId, String schoolId, String gradeId, int courseId);

    /**
     * 预览
     *
     * @param token   token
     * @param resIds  resIds
     * @param type    type
     * @param fileUrl fileUrl
     */
    void getPreviewUrl(String token, String resIds, String type, String fileUrl, String fileType, String suffixType, String link);

}
