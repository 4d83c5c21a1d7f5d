package com.zaltaza.wisdom.resource.model;

/**
 * Same signature as IResourceList.getSubjectList, so one method can satisfy both interfaces.
 */
public interface ISubjectList {

    /************************交互**************************************************/

    /**
     * 科目数据
     * @param token  token
     * @param userId  userId
     * @param schoolId schoolId
     * @param gradeId  gradeId
     * @param isTable  isTable
     */
    void getSubjectList(String token, String userId, String schoolId, String gradeId,int isTable);


}
