package com.zaltaza.wisdom.application.model;

/**
 * Parent-class list, detail, enrollment state and sign-up calls.
 */
public interface IParentClass {

    /**
     * 获取家长课堂列表
     * @param userId 用户ID
     * @param token 票据
     * @param page 当前页
     * @param pageSize 每页数目
     */
    void getParentClassList(String userId, String token, int page, int pageSize);


    /**
     * 家长课堂详情
     */
    void getParentClassDetail(String userId, String token, String detailsId, String studentName);

    /**
     * 获取课堂报名状态
     * @param userId 用户ID
     * @param token 票据
     * @param detailsId 课程ID
     * @param type 报名类型
     */
    void getParentClassState(String userId, String token, String detailsId, int type);

    /**
     * Signs the child studentName up for the class detailsId.
     */
    void signUpClass(String userId, String token, String detailsId, String studentName);
}
