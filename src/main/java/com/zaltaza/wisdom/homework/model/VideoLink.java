/*
 * Holds two strings, a cover page and a media source URL, each with a getter and setter, both null
 * until set.
 */
package com.zaltaza.wisdom.homework.model;

/**
 * 视频UUID转链的返回数据
 */
public class VideoLink {

    private String mediaCoverPage;
    private String mediaSourceUrl;

    public String getMediaCoverPage() {
        return mediaCoverPage;
    }

    public void setMediaCoverPage(String mediaCoverPage) {
        this.mediaCoverPage = mediaCoverPage;
    }

    public String getMediaSourceUrl() {
        return mediaSourceUrl;
    }

    public void setMediaSourceUrl(String mediaSourceUrl) {
        this.mediaSourceUrl = mediaSourceUrl;
    }
}
