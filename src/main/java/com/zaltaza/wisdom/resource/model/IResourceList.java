package com.zaltaza.wisdom.resource.model;

/**
 * getSubjectList matches ISubjectList and getPreviewUrl matches IHomeRecommend, so one class can
 * implement all of them with shared methods.
 */
public interface IResourceList {

    /************************交互**************************************************/

    /**
     * 学科资源列表
     * @param userId  userId
     * @param token  token
     * @param subjectId subjectId
     * @param sortType  sortType
     * @param page  page
     */
    void getSubjectList(String userId,String token, String subjectId, String sortType,int page);

    /**
     * 预览
     * @param userId  userId
     * @param token  token
     * @param resourceId  resourceId
     * @param suffix  suffix
     */
    void getPreviewUrl(String userId, String token, String resourceId, String suffix, String suffixType, String link, String pdfLink);

}
