/*
 * Read-only details of one video: name, playback URL and cover URL, plus an optional summary,
 * creation time and view count. There are no setters, so values are fixed once a constructor runs.
 */
package com.zaltaza.wisdom.resource.model;

public class VideoResource {

    private String videoName;
    private String summary;
    private String videoUrl;
    private int browseCount;
    private String createTime;
    private String videoCoverUrl;


    /**
     * The short form leaves summary and createTime null and browseCount at 0.
     */
    public VideoResource(String videoName, String videoUrl, String videoCoverUrl) {
        this.videoName = videoName;
        this.videoUrl = videoUrl;
        this.videoCoverUrl = videoCoverUrl;
    }

    /**
     * Argument order differs from field order. Name, URL and cover come first, then summary,
     * createTime and browseCount.
     */
    public VideoResource(String videoName, String videoUrl, String videoCoverUrl,
                         String summary, String createTime, int browseCount) {
        this.videoName = videoName;
        this.videoUrl = videoUrl;
        this.videoCoverUrl = videoCoverUrl;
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

    public String getSummary() {
        return summary;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public String getVideoName() {
        return videoName;
    }
}
