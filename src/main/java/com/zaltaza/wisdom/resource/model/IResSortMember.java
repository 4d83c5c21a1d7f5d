package com.zaltaza.wisdom.resource.model;

/**
 * page is an int while typeTree and the ids are Strings. getPreviewUrl matches
 * IHomeRecommend.
 */
public interface IResSortMember {


    /**
     * 获取模块和资源数据
     *
     * @param userId   userId
     * @param token    token
     * @param gradeId  gradeId
     * @param courseId courseId
     * @param typeTree typeTree
     */
    void getResourceInfo(String userId, String token, String gradeId, String courseId, String typeTree, int page);


    /**
     * 预览
     *
     * @param userId     userId
     * @param token      token
     * @param resourceId resourceId
     * @param suffix     suffix
     * @param suffixType suffixType
     * @param link       link
     * @param pdfLink    pdfLink
     */
    void getPreviewUrl(String userId, String token, String resourceId, String suffix, String suffixType, String link, String pdfLink);

}
