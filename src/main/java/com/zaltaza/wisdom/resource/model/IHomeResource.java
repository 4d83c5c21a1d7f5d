package com.zaltaza.wisdom.resource.model;

/**
 * 资源首页
 */
public interface IHomeResource {

    /**
     * 广告位
     */
    void getResourceBanner(String userId, String token);

    /**
     * 获取公共的顶级目录[学科资料]
     */
    void getResourceSubject(String userId, String token);
}
