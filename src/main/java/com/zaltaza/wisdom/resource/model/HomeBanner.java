/*
 * Carries a banner image and the URL it links to; getImg returns the image string typed as Object.
 */
package com.zaltaza.wisdom.resource.model;

/**
 * 首页轮播图
 */
public class HomeBanner {
    private String img;
    private String url;

    public Object getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
