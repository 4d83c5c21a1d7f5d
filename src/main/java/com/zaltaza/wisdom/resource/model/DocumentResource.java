/*
 * Record of one document resource: cover, file and link addresses, suffix details and an optional
 * summary, creation time and view count, exposed only through getters.
 */
package com.zaltaza.wisdom.resource.model;

public class DocumentResource {

    private String summary;
    private String createTime;
    private int browseCount;
    private String cover;
    private String fileUrl;
    private String link;
    private String suffixType;
    private String suffix;
    private String pdfLink;

    /**
     * Short form: summary and createTime stay null and browseCount stays 0, so callers must handle
     * those defaults.
     */
    public DocumentResource(String cover, String fileUrl, String link, String suffixType, String suffix, String pdfLink) {
        this.cover = cover;
        this.fileUrl = fileUrl;
        this.link = link;
        this.suffixType = suffixType;
        this.suffix = suffix;
        this.pdfLink = pdfLink;
    }

    /**
     * Full form; argument order differs from field order, with summary, createTime and browseCount
     * placed between fileUrl and link, so same-typed Strings are easy to swap.
     */
    public DocumentResource(String cover, String fileUrl, String summary, String createTime, int browseCount, String link, String suffixType, String suffix, String pdfLink) {
        this.cover = cover;
        this.fileUrl = fileUrl;
        this.summary = summary;
        this.createTime = createTime;
        this.browseCount = browseCount;
        this.link = link;
        this.suffixType = suffixType;
        this.suffix = suffix;
        this.pdfLink = pdfLink;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getCover() {
        return cover;
    }

    public String getLink() {
        return link;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getSuffixType() {
        return suffixType;
    }


    public String getPdfLink() {
        return pdfLink;
    }
}
