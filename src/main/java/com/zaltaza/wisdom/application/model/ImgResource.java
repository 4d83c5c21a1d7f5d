/*
 * Read-only holder for one image item: its URL plus optional summary, creation time and browse
 * count.
 */
package com.zaltaza.wisdom.application.model;

public class ImgResource {
    private String imgUrl;
    private String summary;
    private String createTime;
    private int browseCount;

    /**
     * This single-argument form leaves summary and createTime null and browseCount 0.
     */
    public ImgResource(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public ImgResource(String imgUrl, String summary, String createTime, int browseCount) {
        this.imgUrl = imgUrl;
        this.summary = summary;
        this.createTime = createTime;
        this.browseCount = browseCount;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSummary() {
        return summary;
    }
}
