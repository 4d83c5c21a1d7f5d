package com.zaltaza.wisdom.resource.model;

/**
 * Paging numbers and all ids are Strings, so callers format numbers themselves. getPreviewUrl has
 * the same signature as in IHomeSubject, IResSortMember and IResourceList.
 */
public interface IHomeRecommend {
    /**
     * 资源推荐数据
     *
     * @param token     token
     * @param userId    userId
     * @param pageNum   pageNum
     * @param pageSize  pageSize
     * @param schoolId  schoolId
     * @param gradeId   gradeId
     * @param courseId  courseId
     * @param yearId    yearId
     */
    void getHomeRecommend(String token, String userId, String pageNum, String pageSize,
                          String schoolId, String gradeId, String courseId, String yearId);


    /**
     * 预览
     *
     * @param token     token
     * @param resIds    resIds
     * @param type      type
     * @param fileUrl   fileUrl
     * @param fileType  fileType
     * @param suffixType suffixType
     * @param link       link
     */
    void getPreviewUrl(String token, String resIds, String type, String fileUrl, String fileType, String suffixType, String link);

}
