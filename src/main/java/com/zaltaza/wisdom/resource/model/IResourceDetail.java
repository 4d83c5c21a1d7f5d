package com.zaltaza.wisdom.resource.model;

/**
 * Id and http types vary by method. dataId is an int. resourceId is a String except in
 * onGetDownUrl, where it is an int. http is an int except in onGetDownUrl, where it is a String.
 * Callers must convert to match each method.
 */
public interface IResourceDetail {

    /************************交互**************************************************/

    /**
     * 检查是否收藏
     *
     * @param token      token
     * @param userId     用户id
     * @param dataId     资源id
     * @param collectType 收藏类型
     */
    void onCheckCollect(String token, String userId, int dataId, int collectType);


    /**
     * 获取资源状态（预览 下载）
     *
     * @param token      token
     * @param resourceId 资源id
     * @param http       http
     */
    void onGetResourceShow(String token, String resourceId, int http);


    /**
     * 获取已转码服务器地址
     *
     * @param token      token
     * @param resourceId 资源id
     * @param http       http
     * @param suffix     后缀
     * @param summary    介绍
     * @param name       资源名称
     * @param link       pdf链接
     */
    void onGetResourceTransCodingUrl(String token, String resourceId, int http, String suffix, String summary, String name, String link);


    /**
     * 获取下载地址
     *
     * @param token      token
     * @param userId     用户id
     * @param resourceId 资源id
     * @param http       http
     * @param suffix     后缀
     * @param summary    介绍
     * @param name       资源名称
     */
    void onGetDownUrl(String token, String userId, int resourceId, String http, String suffix, String summary, String name);

    /**
     * 资源评论
     *
     * @param token      token
     * @param resourceId 资源id
     * @param state      评论状态
     * @param nowPage    分页
     */
    void onGetResourceComments(String token, String resourceId, int state, int nowPage);

}
