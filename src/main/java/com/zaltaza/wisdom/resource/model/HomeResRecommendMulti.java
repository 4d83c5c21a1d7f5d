/*
 * One row of the recommendation list for a multi-type RecyclerView adapter; each constructor sets
 * an item type and one payload: a header, a section title string or a resource.
 */
package com.zaltaza.wisdom.resource.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeResRecommendMulti implements MultiItemEntity {
    /**
     * Row types returned by getItemType. The constructors do not check that the type matches the
     * payload, so a TYPE_LIST row built with a header has a null resource.
     */
    public final static int TYPE_HEADER = 1;
    public final static int TYPE_SECTION = 2;
    public final static int TYPE_LIST = 3;

    private int itemType;

    private ResRecommendHeader recommendHeader;
    private String resourceSection;
    private NewResource resourceRecommend;

    public HomeResRecommendMulti(int itemType, ResRecommendHeader recommendHeader) {
        this.recommendHeader = recommendHeader;
        this.itemType = itemType;
    }

    public HomeResRecommendMulti(int itemType, String resourceSection) {
        this.resourceSection = resourceSection;
        this.itemType = itemType;
    }

    public HomeResRecommendMulti(int itemType, NewResource resourceRecommend) {
        this.resourceRecommend = resourceRecommend;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ResRecommendHeader getRecommendHeader() {
        return recommendHeader;
    }

    public String getResourceSection() {
        return resourceSection;
    }

    public NewResource getResourceRecommend() {
        return resourceRecommend;
    }
}
