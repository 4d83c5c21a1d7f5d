/*
 * Exposes one collect flag through a getter only; nothing shown here sets it.
 */
package com.zaltaza.wisdom.resource.model;

/**
 * 资源收藏状态：isCollect 为1已收藏，0未收藏
 */
public class ResouceCheckCollectResult {
    private int isCollect;

    public int getIsCollect() {
        return isCollect;
    }
}
