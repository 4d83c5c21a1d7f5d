package com.zaltaza.wisdom.resource.model;

/**
 * pageNum is an int while level, resId and the other ids are Strings. getPreviewUrl matches
 * IHomeRecommend.
 */
public interface IResSortMember {


    /**
     * 获取模块和资源数据
     *
     * @param token    token
     * @param userId   userId
     * @param schoolId schoolId
     * @param level    level
     * @param resId    resId
     */
    void getResourceInfo(String token, String userId, String schoolId, String level, String resId, int pageNum);


    /**
     * 预览
     *
     * @param token      token
     * @param resIds     resIds
     * @param type       type
     * @param fileUrl    fileUrl
     * @param fileType   fileType
     * @param suffixType suffixType
     * @param link       link
     */
    void getPreviewUrl(String token, String resIds, String type, String fileUrl, String fileType, String suffixType, String link);

}
