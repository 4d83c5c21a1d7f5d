package com.zaltaza.wisdom.resource.model;

/**
 * getSchoolInfo passes token, optionId and optionValue, all as Strings.
 */
public interface ISelectResCondition {

    /************************交互**************************************************/

    /**
     * 获取学校信息
     * @param token
     * @param optionId
     * @param optionValue
     */
    void getSchoolInfo(String token, String optionId ,String optionValue);

}
