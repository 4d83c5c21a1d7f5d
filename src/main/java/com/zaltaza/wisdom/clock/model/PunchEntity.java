/*
 * One activity, carried between screens as a Parcelable. Its only constructor reads a Parcel, and
 * no field has a setter, so an instance holds exactly what it was built with.
 */
package com.zaltaza.wisdom.clock.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 打卡活动
 */
public class PunchEntity implements Parcelable {
    private String id;
    private String name;
    private String content;
    private String type;
    private String photo;
    private long beginTime;
    private long endTime;
    private int durationStatus;
    private String gradeName;
    private String className;
    private String subjectName;
    /**
     * Kept as a String rather than a number, so a caller has to parse it before any arithmetic.
     */
    private String classPersonNum;
    private String teacherName;
    private String studentId;
    private String studentName;

    /**
     * Reads the fifteen fields in exactly the order writeToParcel writes them: five strings, two
     * longs, one int, then seven strings. A field added on one side must be added at the same spot
     * on the other, or every later read takes the wrong value.
     */
    protected PunchEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        content = in.readString();
        type = in.readString();
        photo = in.readString();
        beginTime = in.readLong();
        endTime = in.readLong();
        durationStatus = in.readInt();
        gradeName = in.readString();
        className = in.readString();
        subjectName = in.readString();
        classPersonNum = in.readString();
        teacherName = in.readString();
        studentId = in.readString();
        studentName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(content);
        dest.writeString(type);
        dest.writeString(photo);
        dest.writeLong(beginTime);
        dest.writeLong(endTime);
        dest.writeInt(durationStatus);
        dest.writeString(gradeName);
        dest.writeString(className);
        dest.writeString(subjectName);
        dest.writeString(classPersonNum);
        dest.writeString(teacherName);
        dest.writeString(studentId);
        dest.writeString(studentName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this static field up by name when unparcelling, and it always builds a
     * PunchEntity.
     */
    public static final Creator<PunchEntity> CREATOR = new Creator<PunchEntity>() {
        @Override
        public PunchEntity createFromParcel(Parcel in) {
            return new PunchEntity(in);
        }

        @Override
        public PunchEntity[] newArray(int size) {
            return new PunchEntity[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getPhoto() {
        return photo;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getDurationStatus() {
        return durationStatus;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getClassName() {
        return className;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getClassPersonNum() {
        return classPersonNum;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }
}
