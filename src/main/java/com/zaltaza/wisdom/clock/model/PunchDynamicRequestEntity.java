/*
 * A filter for loading punch dynamics that travels between screens as a Parcelable. type picks one
 * of the three modes, and the remaining fields narrow the query. All values are fixed by the
 * constructor and only read afterwards.
 */
package com.zaltaza.wisdom.clock.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 打卡动态列表的请求条件: type 0 最新, 1 家长, 2 活动
 */
public class PunchDynamicRequestEntity implements Parcelable {
    /**
     * Values for type. The constructor takes any int, and nothing checks that it is one of these.
     */
    public static final int TYPE_NEWEST = 0;
    public static final int TYPE_PARENT = 1;
    public static final int TYPE_ACTIVITY = 2;

    private int type;
    private String activityId;
    private int isHistory;
    private String userName;
    private String studentId;
    private String studentName;
    private String time;

    public PunchDynamicRequestEntity(int type, String activityId, int isHistory, String userName, String studentId, String studentName, String time) {
        this.type = type;
        this.activityId = activityId;
        this.isHistory = isHistory;
        this.userName = userName;
        this.studentId = studentId;
        this.studentName = studentName;
        this.time = time;
    }

    protected PunchDynamicRequestEntity(Parcel in) {
        // Reads in the order writeToParcel writes. Java evaluates the arguments left to right, so
        // each read lands on the matching parameter. A field moved in one place must be moved in
        // the other, or every later value shifts.
        this(in.readInt(), in.readString(), in.readInt(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(activityId);
        dest.writeInt(isHistory);
        dest.writeString(userName);
        dest.writeString(studentId);
        dest.writeString(studentName);
        // Null strings survive the round trip, because writeString records null and readString
        // returns it.
        dest.writeString(time);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    public static final Creator<PunchDynamicRequestEntity> CREATOR = new Creator<PunchDynamicRequestEntity>() {
        @Override
        public PunchDynamicRequestEntity createFromParcel(Parcel in) {
            return new PunchDynamicRequestEntity(in);
        }

        @Override
        public PunchDynamicRequestEntity[] newArray(int size) {
            return new PunchDynamicRequestEntity[size];
        }
    };

    public int getType() {
        return type;
    }

    public String getActivityId() {
        return activityId;
    }

    public int getIsHistory() {
        return isHistory;
    }

    public String getUserName() {
        return userName;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getTime() {
        return time;
    }
}
