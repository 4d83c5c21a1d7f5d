/*
 * Parcelable record of one file transfer's progress: its ids, file name and path, and current and
 * total sizes. writeToParcel writes the fields in one fixed order and the Parcel constructor reads
 * them back in that same order. That order differs from the order of the field declarations.
 */
package com.zaltaza.wisdom.homework.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeWorkLoading implements Parcelable{

    private String uuId;
    private String fileName;
    private String filePath;
    private int currentSize; //当前的大小
    private int totalSize;//总共的大小
    private String uploadId;

    public HomeWorkLoading() {
    }

    /**
     * Must read in the same order writeToParcel writes: two ints, then uploadId, uuId, fileName
     * and filePath. Any change to one side must be made to the other, or values land in the wrong
     * fields.
     */
    protected HomeWorkLoading(Parcel in) {
        currentSize = in.readInt();
        totalSize = in.readInt();
        uploadId = in.readString();
        uuId = in.readString();
        fileName = in.readString();
        filePath = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel, for example when one is
     * passed in an Intent or Bundle.
     */
    public static final Creator<HomeWorkLoading> CREATOR = new Creator<HomeWorkLoading>() {
        @Override
        public HomeWorkLoading createFromParcel(Parcel in) {
            return new HomeWorkLoading(in);
        }

        @Override
        public HomeWorkLoading[] newArray(int size) {
            return new HomeWorkLoading[size];
        }
    };

    public int getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(int currentSize) {
        this.currentSize = currentSize;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getUuId() {
        return uuId;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(currentSize);
        dest.writeInt(totalSize);
        dest.writeString(uploadId);
        dest.writeString(uuId);
        dest.writeString(fileName);
        dest.writeString(filePath);
    }
}
