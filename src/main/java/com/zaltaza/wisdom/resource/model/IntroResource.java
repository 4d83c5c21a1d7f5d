/*
 * Carries the figures a resource introduction shows: uploader, view and collect counts, rating
 * text, and collect and prohibit flags. It moves between Android components as a Parcelable, and
 * every field is written and read back in the same order, so a rebuilt copy matches the original
 * field by field. Only isCollect and collectCount can change after construction, letting the
 * collect state and count be updated in place.
 */
package com.zaltaza.wisdom.resource.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 书籍介绍组件数据
 */

public class IntroResource implements Parcelable {
    private String uploader;
    private String uploadData;
    private int browsCount;
    private int collectCount;
    /**
     * Kept as text, not a number; no parsing happens here.
     */
    private String ratingScore;
    private int resourceId;
    private String resourceName;
    private int isCollect;
    private int isProhibit;

    public IntroResource(String uploader, String uploadData, int browsCount, int collectCount, String ratingScore, int resourceId, String resourceName, int isCollect, int isProhibit) {
        this.uploader = uploader;
        this.uploadData = uploadData;
        this.browsCount = browsCount;
        this.collectCount = collectCount;
        this.ratingScore = ratingScore;
        this.resourceId = resourceId;
        this.resourceName = resourceName;
        this.isCollect = isCollect;
        this.isProhibit = isProhibit;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: string, string, int, int,
     * string, int, string, int, int. Swapping two same-typed entries would silently mix values,
     * and a type mismatch misreads all later data.
     */
    protected IntroResource(Parcel in) {
        uploader = in.readString();
        uploadData = in.readString();
        browsCount = in.readInt();
        collectCount = in.readInt();
        ratingScore = in.readString();
        resourceId = in.readInt();
        resourceName = in.readString();
        isCollect = in.readInt();
        isProhibit = in.readInt();
    }

    public String getUploader() {
        return uploader;
    }

    public String getUploadData() {
        return uploadData;
    }

    public int getBrowsCount() {
        return browsCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public String getRatingScore() {
        return ratingScore;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsProhibit() {
        return isProhibit;
    }

    /**
     * Together with setCollectCount, the only mutators; neither adjusts the other value, so
     * callers update the flag and the count themselves.
     */
    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    /**
     * ******************序列化***************************
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uploader);
        dest.writeString(uploadData);
        dest.writeInt(browsCount);
        dest.writeInt(collectCount);
        dest.writeString(ratingScore);
        dest.writeInt(resourceId);
        dest.writeString(resourceName);
        dest.writeInt(isCollect);
        dest.writeInt(isProhibit);
    }

    /**
     * Static creator Android needs to unparcel; it calls the Parcel constructor above.
     */
    public static final Creator<IntroResource> CREATOR = new Creator<IntroResource>() {
        @Override
        public IntroResource createFromParcel(Parcel in) {
            return new IntroResource(in);
        }

        @Override
        public IntroResource[] newArray(int size) {
            return new IntroResource[size];
        }
    };
}
