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
    void dynamicPraise(String token,String userId,String dynamicId,String studentId,String studentName,String teacherName,int state,int position);

    /**
     * 评论
     * @param token 票据
     * @param userId 用户id
     * @param activityId 活动id
     * @param content 评论内容
     * @param position 第几个item
     */
    void dynamicEvaluate(String token,String userId,String activityId,String content,int position);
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
    void getParentDynamic(String token,String userId,int currentPage,int pageSize,int isHistory,String time,String projectId,String studentId);

    /**
     * 教师获取动态
     * @param currentPage 当前页
     * @param token 票据
     * @param userId 用户id
     * @param pageSize 每页数目
     */
    void getTeacherDynamic(String token,String userId,int currentPage,int pageSize);

    /**
     * 教师获取家长打卡动态
     * @param currentPage 当前页
     * @param token 票据
     * @param userId 用户id
     * @param pageSize 每页数目
     * @param projectId 活动id
     */
    void getTeacherPunchDynamic(String token,String userId,String projectId,int currentPage,int pageSize);

    /**
     * 删除动态评论
     * @param token 票据
     * @param userId 用户id
     * @param activityId 活动id
     * @param position 第几个item
     */
    void deleteDynamicEvaluation(String token,String userId,String activityId,int position);

    /**
     * 删除打卡动态
     * @param token 票据
     * @param userId 用户id
     * @param activityId 活动id
     * @param position 第几个item
     */
    void deletePunchDynamic(String token,String userId,String activityId,int position);
}
