/*
 * Data holder for a transfer result: a status code, a cover image and an attachment URL, each with
 * a getter and setter.
 */
package com.zaltaza.wisdom.homework.model;

public class TransforEntity {

    private int transferStatus;
    private String coverImg;
    private String accessoryUrl;

    public int getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(int transferStatus) {
        this.transferStatus = transferStatus;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getAccessoryUrl() {
        return accessoryUrl;
    }

    public void setAccessoryUrl(String accessoryUrl) {
        this.accessoryUrl = accessoryUrl;
    }
}
