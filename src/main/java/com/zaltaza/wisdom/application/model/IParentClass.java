package com.zaltaza.wisdom.application.model;

/**
 * Parent-class list, detail, enrollment state and sign-up calls.
 */
public interface IParentClass {

    /**
     * 获取家长课堂列表
     * @param userId 用户ID
     * @param date 日期
     * @param isPay 是否购买
     * @param isFinish 是否结束
     */
    void getParentClassList(String userId, String date, int isPay, int isFinish);


    /**
     * 家长课堂详情
     */
    void getParentClassDetail(String detailsId, String userId, String date, String account);

    /**
     * 获取课堂报名状态
     * @param userId 用户ID
     * @param date 日期
     * @param detailsId 课程ID
     * @param type 报名类型
     */
    void getParentClassState(String userId, String date, String detailsId, int type);

    /**
     * Unlike getParentClassState, type is passed as a String here.
     */
    void signUpClass(String detailsId,  String userId, String date, String type);
}
