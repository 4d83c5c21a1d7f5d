/*
 * Holds only the image path that HomeResourceAdapter collects for the banner carousel.
 */
package com.zaltaza.wisdom.resource.model;

/**
 * 资源首页轮播图
 */
public class HomeResourceBanner {
    private String img;

    public String getImg() {
        return img;
    }
}
