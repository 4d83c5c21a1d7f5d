/*
 * Wraps one attachment row of a multi-type list. Each row has an item type from the TYPE_
 * constants, a grid span size, and either a DynamicAccessoryBean or, for a loading row, a
 * HomeWorkLoading. Only the payload passed to the chosen constructor is set, so the other getter
 * returns null.
 */
package com.zaltaza.wisdom.clock.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zaltaza.wisdom.homework.model.HomeWorkLoading;

public class DynamicAccessoryMulti implements MultiItemEntity{
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMG = 2;
    public static final int TYPE_AUDIO = 3;
    public static final int TYPE_VIDEO = 4;
    public static final int TYPE_LOADING = 5;

    /**
     * Images take a span of one and every other type takes three. In a three-column grid, for
     * example, three images share a row while text, audio or video fill a whole row.
     */
    public static final int SPAN_IMG = 1;
    public static final int SPAN_OTHER = 3;

    public DynamicAccessoryMulti(int itemType,int spanSize,DynamicAccessoryBean accessoryBean){
        this.spanSize = spanSize;
        this.itemType = itemType;
        this.accessoryBean = accessoryBean;
    }

    public DynamicAccessoryMulti(int itemType, int spanSize, HomeWorkLoading loadingEntity) {
        this.spanSize = spanSize;
        this.itemType = itemType;
        this.loadingEntity = loadingEntity;
    }

    private DynamicAccessoryBean accessoryBean;
    private int itemType;
    private int spanSize;
    private HomeWorkLoading loadingEntity;

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public DynamicAccessoryBean getAccessoryBean() {
        return accessoryBean;
    }

    public HomeWorkLoading getLoadingEntity() {
        return loadingEntity;
    }

    public void setLoadingEntity(HomeWorkLoading loadingEntity) {
        this.loadingEntity = loadingEntity;
    }
}
