/*
 * Wraps the banner list so the header row of HomeResourceAdapter can carry it; the list reference
 * is stored as given.
 */
package com.zaltaza.wisdom.resource.model;

import java.util.List;

/**
 * 资源首页头部：轮播图
 */
public class ResRecommendHeader {
    private List<HomeResourceBanner> banners;

    public ResRecommendHeader(List<HomeResourceBanner> banners) {
        this.banners = banners;
    }

    public List<HomeResourceBanner> getBanners() {
        return banners;
    }
}
