package com.zaltaza.wisdom.resource.model;

/**
 * Takes no page number, unlike IResourceList.getSubjectList.
 */
public interface IResourceSubject {
    /************************交互**************************************************/

    /**
     * 获取学科资源
     *
     * @param userId    userId
     * @param token     token
     * @param subjectId subjectId
     */
    void getAllResourceSubject(String userId, String token, String subjectId);

}
