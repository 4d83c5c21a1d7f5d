package com.zaltaza.wisdom.resource.model;

/**
 * getSubjectList matches ISubjectList and getPreviewUrl matches IHomeRecommend, so one class can
 * implement all of them with shared methods.
 */
public interface IResourceList {

    /************************交互**************************************************/

    /**
     * 学科资源列表
     * @param token  token
     * @param userId  userId
     * @param schoolId schoolId
     * @param gradeId  gradeId
     * @param isTable  isTable
     */
    void getSubjectList(String token,String userId, String schoolId, String gradeId,int isTable);

    /**
     * 预览
     * @param token  token
     * @param resIds  resIds
     * @param type  type
     * @param fileUrl  fileUrl
     */
    void getPreviewUrl(String token, String resIds, String type, String fileUrl, String fileType, String suffixType, String link);

}
