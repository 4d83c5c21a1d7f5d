/*
 * Carries a circle's eight string fields and can be written to a Parcel, for example to travel in
 * Intent extras. The Parcel constructor and writeToParcel must handle the fields in exactly the
 * same order, because a Parcel stores values by position with no names. CREATOR is what Android
 * uses to rebuild an instance, and each getter returns its field unchanged.
 */
package com.zaltaza.wisdom.social.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A circle (研学圈). isUserCount is "1" when the current user has joined it, "0" otherwise; postName
 * and postContent are its latest post.
 */
public class MyZone implements Parcelable {
    private String circleId;
    private String circleName;
    private String circleDesc;
    private String userCount;
    private String postName;
    private String postContent;
    private String isUserCount;
    private String state;

    /**
     * Reads the fields in the order writeToParcel wrote them. A new field must be added at the
     * same position in both methods, or every later field would be read into the wrong slot.
     */
    protected MyZone(Parcel in) {
        circleId = in.readString();
        circleName = in.readString();
        circleDesc = in.readString();
        userCount = in.readString();
        postName = in.readString();
        postContent = in.readString();
        isUserCount = in.readString();
        state = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(circleId);
        dest.writeString(circleName);
        dest.writeString(circleDesc);
        dest.writeString(userCount);
        dest.writeString(postName);
        dest.writeString(postContent);
        dest.writeString(isUserCount);
        dest.writeString(state);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors are included.
        return 0;
    }

    /**
     * Android finds this public static field by name when it unparcels a MyZone.
     */
    public static final Creator<MyZone> CREATOR = new Creator<MyZone>() {
        @Override
        public MyZone createFromParcel(Parcel in) {
            return new MyZone(in);
        }

        @Override
        public MyZone[] newArray(int size) {
            return new MyZone[size];
        }
    };

    public String getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getCircleDesc() {
        return circleDesc;
    }

    public String getUserCount() {
        return userCount;
    }

    public String getPostName() {
        return postName;
    }

    public String getPostContent() {
        return postContent;
    }

    public String getIsUserCount() {
        return isUserCount;
    }

    public String getState() {
        return state;
    }
}
