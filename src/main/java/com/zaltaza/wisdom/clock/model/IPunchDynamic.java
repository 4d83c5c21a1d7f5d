package com.zaltaza.wisdom.clock.model;

/**
 * Punch feed requests. The position arguments carry the list item index, so replies can be matched
 * to a row; the view callbacks take a position for the same purpose. Id types vary between
 * methods: classId and studentId are ints in some methods and Strings in others. getParentDynamic
 * also takes studentName.
 */
public interface IPunchDynamic {
    /**
     * 点赞
     * @param token 票据
     * @param userId 用户id
     * @param classId 班级id
     * @param studentId 学生id
     * @param activityId 活动id
     * @param type 类型
     * @param position 位置
     * @param state 点赞状态
     */
    void dynamicPraise(String token,String userId,String classId,String studentId,String activityId,String type,int position,int state);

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
     * @param classId 班级id
     * @param type 活动类型
     * @param projectId 活动id
     * @param studentId 学生id
     */
    void getParentDynamic(String token,String userId,int currentPage,int type,int classId,String projectId,String studentId,String studentName);

    /**
     * 教师获取动态
     * @param currentPage 当前页
     * @param token 票据
     * @param userId 用户id
     * @param classId 班级id
     */
    void getTeacherDynamic(String token,String userId,int currentPage,int classId);

    /**
     * 教师获取家长打卡动态
     * @param currentPage 当前页
     * @param token 票据
     * @param userId 用户id
     * @param studentId 学生id
     * @param projectId 活动id
     */
    void getTeacherPunchDynamic(String token,String userId,String projectId,int currentPage,int studentId);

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
