/*
 * Carries a type, a list of resource strings and a thumbnail string between screens as a
 * Parcelable. writeToParcel writes them in the order int, string list, string, and the Parcel
 * constructor reads them back in that same order.
 */
package com.zaltaza.wisdom.social.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PublishTalkEntity implements Parcelable {

    /**
     * type界面类型
     */
    private int type;
    /**
     * res资源地址
     */
    private ArrayList<String> res;
    private String thumbImg;

    public PublishTalkEntity(int type, ArrayList<String> res, String thumbImg) {
        this.type = type;
        this.res = res;
        this.thumbImg = thumbImg;
    }

    protected PublishTalkEntity(Parcel in) {
        type = in.readInt();
        // This read must mirror writeStringList in writeToParcel. Adding or reordering a field on
        // only one side shifts every later read.
        res = in.createStringArrayList();
        thumbImg = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel. newArray only allocates an empty array
     * of the requested size.
     */
    public static final Creator<PublishTalkEntity> CREATOR = new Creator<PublishTalkEntity>() {
        @Override
        public PublishTalkEntity createFromParcel(Parcel in) {
            return new PublishTalkEntity(in);
        }

        @Override
        public PublishTalkEntity[] newArray(int size) {
            return new PublishTalkEntity[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<String> getRes() {
        return res;
    }

    public void setRes(ArrayList<String> res) {
        this.res = res;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeStringList(res);
        dest.writeString(thumbImg);
    }
}
