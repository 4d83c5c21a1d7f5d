/*
 * Read-only holder for one audio item: cover and audio URLs, plus optional summary, creation time
 * and browse count.
 */
package com.zaltaza.wisdom.application.model;

public class AudioResource {

    private String cover;
    private String audioUrl;
    private String summary;
    private String createTime;
    private int browseCount;


    /**
     * This short form leaves summary and createTime null and browseCount 0.
     */
    public AudioResource(String cover, String audioUrl) {
        this.cover = cover;
        this.audioUrl = audioUrl;
    }


    public AudioResource(String cover, String audioUrl, String summary, String createTime, int browseCount) {
        this.cover = cover;
        this.audioUrl = audioUrl;
        this.summary = summary;
        this.createTime = createTime;
        this.browseCount = browseCount;
    }

    public String getCover() {
        return cover;
    }

    public String getAudioUrl() {
        return audioUrl;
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
