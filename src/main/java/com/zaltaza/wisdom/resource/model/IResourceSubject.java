package com.zaltaza.wisdom.resource.model;

/**
 * Takes no userId, unlike ISubjectList.getSubjectList.
 */
public interface IResourceSubject {
    /************************交互**************************************************/

    /**
     * 获取学科资源
     *
     * @param token    token
     * @param schoolId schoolId
     * @param gradeId  gradeId
     */
    void getAllResourceSubject(String token, String schoolId, String gradeId);

}
