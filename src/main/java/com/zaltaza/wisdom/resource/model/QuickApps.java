/*
 * Holds the settings for one app entry as a plain bean with a getter and setter per field: image,
 * name, several URLs, type and title-bar values, an id and a list of CouseListBean items. No
 * method does more than store or return a value, so unset fields keep Java's defaults: 0 for the
 * ints and null for the strings and the list.
 */
package com.zaltaza.wisdom.resource.model;

import com.zaltaza.wisdom.application.model.CouseListBean;

import java.util.List;

/**
 * APP(实体类）
 */
public class QuickApps {

    private String img;
    private int titleBar;
    private int appType;
    private String name;
    private String urlCharge;
    private int id;
    private String urlNotice;
    private String url;
    /**
     * Kept as an int rather than a boolean, so any value can be stored; this class does not
     * restrict it to 0 or 1.
     */
    private int isUrlEncry;
    private List<CouseListBean> couseList;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getTitleBar() {
        return titleBar;
    }

    public void setTitleBar(int titleBar) {
        this.titleBar = titleBar;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrlCharge() {
        return urlCharge;
    }

    public void setUrlCharge(String urlCharge) {
        this.urlCharge = urlCharge;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrlNotice() {
        return urlNotice;
    }

    public void setUrlNotice(String urlNotice) {
        this.urlNotice = urlNotice;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsUrlEncry() {
        return isUrlEncry;
    }

    public void setIsUrlEncry(int isUrlEncry) {
        this.isUrlEncry = isUrlEncry;
    }

    /**
     * Hands back the stored list itself, not a copy, so a caller that modifies it modifies this
     * object's list.
     */
    public List<CouseListBean> getCouseList() {
        return couseList;
    }

    public void setCouseList(List<CouseListBean> couseList) {
        this.couseList = couseList;
    }

}
