/*
 * Parcelable course entry holding a name, an integer pay flag and a URL, with getters and setters.
 * Instances are rebuilt from a Parcel through CREATOR, which calls the protected constructor.
 */
package com.zaltaza.wisdom.application.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CouseListBean implements Parcelable{

    private String courseName;
    private int isPay;
    private String url;

    /**
     * Reads fields in the same order writeToParcel writes them (string, int, string). Changing
     * only one of the two orders would shift values into the wrong fields.
     */
    protected CouseListBean(Parcel in) {
        courseName = in.readString();
        isPay = in.readInt();
        url = in.readString();
    }

    public static final Creator<CouseListBean> CREATOR = new Creator<CouseListBean>() {
        @Override
        public CouseListBean createFromParcel(Parcel in) {
            return new CouseListBean(in);
        }

        @Override
        public CouseListBean[] newArray(int size) {
            // Allocates an empty array of the requested size for the Parcelable framework to fill.
            return new CouseListBean[size];
        }
    };

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(courseName);
        dest.writeInt(isPay);
        dest.writeString(url);
    }
}
