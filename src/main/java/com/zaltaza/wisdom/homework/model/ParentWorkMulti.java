/*
 * List item for a multi-type adapter: itemType chooses the layout (image, audio, video or loading)
 * and spanSize the number of grid columns it takes. Each constructor fills only the payload for
 * its kind: a TaskEntity, a HomeWorkLoading, or an order number and text. Fields it does not set
 * stay null or 0. Nothing checks that the item type matches the payload, so callers must pass a
 * matching pair.
 */
package com.zaltaza.wisdom.homework.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 同时一条目item上需要显示不同样式的数据类型
 */
public class ParentWorkMulti implements MultiItemEntity {
    private int itemType;
    private int spanSize;
    private TaskEntity taskEntity;
    private HomeWorkLoading loadingEntity;
    private int orderNum;
    private String content;

    public static final int TYPE_IMG = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_LOADING = 4;
    /**
     * An image takes one span and every other item takes three, so in a three-column grid three
     * images share a row while any other item fills a whole row.
     */
    public static final int SPAN_IMG = 1;
    public static final int SPAN_OTHER = 3;

    public ParentWorkMulti(int itemType,int spanSize,TaskEntity taskEntity) {
        this.spanSize = spanSize;
        this.itemType = itemType;
        this.taskEntity = taskEntity;
    }

    public ParentWorkMulti(int itemType, int spanSize, HomeWorkLoading loadingEntity) {
        this.spanSize = spanSize;
        this.itemType = itemType;
        this.loadingEntity = loadingEntity;
    }

    public ParentWorkMulti(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    /**
     * Chains to the two-argument constructor, so taskEntity and loadingEntity stay null for a text
     * item.
     */
    public ParentWorkMulti(int itemType, int spanSize, int orderNum, String content) {
        this(itemType, spanSize);
        this.orderNum = orderNum;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public TaskEntity getTaskEntity() {
        return taskEntity;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getContent() {
        return content;
    }

    public HomeWorkLoading getLoadingEntity() {
        return loadingEntity;
    }

    /**
     * The loading payload is the only one with a setter, so a loading item's progress record can
     * be swapped in place without creating a new item.
     */
    public void setLoadingEntity(HomeWorkLoading loadingEntity) {
        this.loadingEntity = loadingEntity;
    }
}
