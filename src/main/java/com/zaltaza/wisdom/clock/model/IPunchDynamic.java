package com.zaltaza.wisdom.clock.model;

/**
 * Punch feed requests. The position arguments carry the list item index, so replies can be matched
 * to a row; the view callbacks take a position for the same purpose.
 */
public interface IPunchDynamic {
    /**
     * 点赞
     * @param token 票据
     * @param userId 用户id
     * @param dynamicId 动态id
     * @param studentId 学生id
     * @param studentName 学生姓名
     * @param teacherName 老师姓名
     * @param state 点赞状态
     * @param position 位置
     */
    void dynamicPraise(String userId,String token,String dynamicId,String studentId,String studentName,String teacherName,int state,int position);

    /**
     * 评论
     * @param token 票据
     * @param userId 用户id
     * @param dynamicId 动态id
     * @param content 评论内容
     * @param position 第几个item
     */
    void dynamicEvaluate(String userId,String token,String dynamicId,String content,int position);
    /**
     * 家长获取动态
     * @param currentPage 当前页
     * @param token 票据
     * @param userId 用户id
     * @param pageSize 每页数目
     * @param isHistory 是否历史
     * @param time 日期
     * @param projectId 活动id
     * @param studentId 学生id
     */
    void getParentDynamic(String userId,String token,int currentPage,int pageSize,int isHistory,String time,String projectId,String studentId);

    /**
     * 教师获取动态
     * @param currentPage 当前页
     * @param token 票据
     * @param userId 用户id
     * @param pageSize 每页数目
     */
    void getTeacherDynamic(String userId,String token,int currentPage,int pageSize);

    /**
     * 教师获取家长打卡动态
     * @param currentPage 当前页
     * @param token 票据
     * @param userId 用户id
     * @param pageSize 每页数目
     * @param projectId 活动id
     */
    void getTeacherPunchDynamic(String userId,String token,String projectId,int currentPage,int pageSize);

    /**
     * 删除动态评论
     * @param token 票据
     * @param userId 用户id
     * @param commentId 评论id
     * @param position 第几个item
     */
    void deleteDynamicEvaluation(String userId,String token,String commentId,int position);

    /**
     * 删除打卡动态
     * @param token 票据
     * @param userId 用户id
     * @param dynamicId 动态id
     * @param position 第几个item
     */
    void deletePunchDynamic(String userId,String token,String dynamicId,int position);
}
