/*
 * Immutable attachment record; all four values are fixed by the constructor and only read
 * afterwards.
 */
package com.zaltaza.wisdom.homework.model;

import java.io.Serializable;

/**
 * One attachment of a job or of a student's work. accessoryType: 1 image, 2 voice, 3 video.
 */
public class TaskEntity implements Serializable {
    /**
     * Read by openAccessory, which previews only type 1 and opens any other value as audio for 2
     * or as video otherwise.
     */
    private int accessoryType;
    private String accessoryUrl;
    private String name;
    private String coverImg;

    public TaskEntity(int accessoryType, String accessoryUrl, String name, String coverImg) {
        this.accessoryType = accessoryType;
        this.accessoryUrl = accessoryUrl;
        this.name = name;
        this.coverImg = coverImg;
    }

    public int getAccessoryType() {
        return accessoryType;
    }

    public String getAccessoryUrl() {
        return accessoryUrl;
    }

    public String getName() {
        return name;
    }

    public String getCoverImg() {
        return coverImg;
    }
}
