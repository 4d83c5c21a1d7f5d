/*
 * Declares one call that takes no arguments and returns nothing.
 */
package com.zaltaza.wisdom.resource.model;

public interface ILive {

    /**
     * 获取直播源信息
     */
    void getLiveInfo();
}
