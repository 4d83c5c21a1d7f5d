package com.zaltaza.wisdom.resource.model;

/**
 * All ids are Strings, so callers format numbers themselves. getPreviewUrl has
 * the same signature as in IHomeSubject, IResSortMember and IResourceList.
 */
public interface IHomeRecommend {
    /**
     * 资源推荐数据
     *
     * @param userId    userId
     * @param token     token
     * @param gradeId   gradeId
     * @param courseId  courseId
     * @param typeTree  typeTree
     * @param bookId    bookId
     * @param versionId versionId
     * @param chapterId chapterId
     */
    void getHomeRecommend(String userId, String token, String gradeId, String courseId,
                          String typeTree, String bookId, String versionId, String chapterId);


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
