package com.zaltaza.wisdom.resource.model;

/**
 * getSchoolInfo passes userId, token and schoolId, all as Strings.
 */
public interface ISelectResCondition {

    /************************交互**************************************************/

    /**
     * 获取学校信息
     * @param userId
     * @param token
     * @param schoolId
     */
    void getSchoolInfo(String userId, String token ,String schoolId);

}
