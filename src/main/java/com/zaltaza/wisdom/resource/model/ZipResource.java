/*
 * Describes a downloadable archive with a cover image, file URL, and an optional summary, creation
 * time and view count. Only the cover can change after construction, through a setter that returns
 * this for chaining.
 */
package com.zaltaza.wisdom.resource.model;

public class ZipResource {

    private String zipFileUrl;
    private String cover;
    private String summary;
    private String createTime;
    private int browseCount;

    /**
     * The cover comes before the URL here. The short form leaves summary and createTime null and
     * browseCount at 0.
     */
    public ZipResource(String cover, String zipFileUrl) {
        this.cover = cover;
        this.zipFileUrl = zipFileUrl;
    }

    public ZipResource(String cover, String zipFileUrl, String summary, String createTime, int browseCount) {
        this.cover = cover;
        this.zipFileUrl = zipFileUrl;
        this.summary = summary;
        this.createTime = createTime;
        this.browseCount = browseCount;
    }

    public String getCover() {
        return cover;
    }

    public ZipResource setCover(String cover) {
        this.cover = cover;
        return this;
    }

    public String getZipFileUrl() {
        return zipFileUrl;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSummary() {
        return summary;
    }
}
