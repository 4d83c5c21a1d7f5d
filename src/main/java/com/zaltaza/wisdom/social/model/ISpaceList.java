package com.zaltaza.wisdom.social.model;

/**
 * All five calls take the same three arguments and return nothing. They differ only in which space
 * list is requested.
 */
public interface ISpaceList {
    /**
     * 获取我所在学校的空间列表
     *
     * @param userId   用户ID
     * @param token    Token标识
     * @param organizationType 空间类型
     */
    void getSchoolSpaceList(String userId, String token, String organizationType);

    /**
     * 获取我所在年级的空间列表
     *
     * @param userId   用户ID
     * @param token    Token标识
     * @param organizationType 空间类型
     */
    void getGradeSpaceList(String userId, String token, String organizationType);

    /**
     * 获取我所在班级的空间列表
     *
     * @param userId   用户ID
     * @param token    Token标识
     * @param organizationType 空间类型
     */
    void getClassSpaceList(String userId, String token, String organizationType);


    /**
     * 获取群组空间列表
     * @param userId 用户ID
     * @param token Token标识
     * @param organizationType 空间类型
     */
    void getGroupSpaceList(String userId, String token, String organizationType);


    /**
     * 获取教研组空间列表
     * @param userId 用户ID
     * @param token Token标识
     * @param organizationType 空间类型
     */
    void getTeachSpaceList(String userId, String token, String organizationType);
}
