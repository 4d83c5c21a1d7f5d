package com.zaltaza.wisdom.resource.model;

/**
 * Every method takes userId and token first, then the resource id as an int.
 */
public interface IResourceDetail {

    /************************交互**************************************************/

    /**
     * 检查是否收藏
     *
     * @param userId     用户id
     * @param token      token
     * @param resourceId 资源id
     * @param isCollect  收藏类型
     */
    void onCheckCollect(String userId, String token, int resourceId, int isCollect);


    /**
     * 获取资源状态（预览 下载）
     *
     * @param userId     用户id
     * @param token      token
     * @param resourceId 资源id
     */
    void onGetResourceShow(String userId, String token, int resourceId);


    /**
     * 获取已转码服务器地址
     *
     * @param userId     用户id
     * @param token      token
     * @param resourceId 资源id
     * @param suffix     后缀
     * @param suffixType 后缀类型
     * @param link       资源链接
     * @param pdfLink    pdf链接
     */
    void onGetResourceTransCodingUrl(String userId, String token, int resourceId, String suffix, String suffixType, String link, String pdfLink);


    /**
     * 获取下载地址
     *
     * @param userId     用户id
     * @param token      token
     * @param resourceId 资源id
     * @param suffix     后缀
     * @param suffixType 后缀类型
     * @param link       资源链接
     * @param pdfLink    pdf链接
     */
    void onGetDownUrl(String userId, String token, int resourceId, String suffix, String suffixType, String link, String pdfLink);

    /**
     * 资源评论
     *
     * @param userId     用户id
     * @param token      token
     * @param resourceId 资源id
     * @param page       分页
     */
    void onGetResourceComments(String userId, String token, int resourceId, int page);

}
