/*
 * Read-only profile of one person: eight string fields, which RoleInfoFragment shows as labelled
 * lines, plus a list of child entries. The nested entries implement Parcelable, writing and then
 * reading studentId followed by studentName, so they can travel in a Bundle or Intent. The outer
 * class does not implement Parcelable.
 */
package com.zaltaza.wisdom.mine.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A person's basic profile; studentMapList holds a parent's children.
 */
public class RoleInfo {
    private String name;
    private String sex;
    private String roleName;
    private String dutyName;
    private String birthday;
    private String nativePlace;
    private String phoneNumber;
    private String email;
    /**
     * May be null; RoleInfoFragment treats null and empty alike.
     */
    private List<StudentMapListEntity> studentMapList;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getDutyName() {
        return dutyName;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public List<StudentMapListEntity> getStudentMapList() {
        return studentMapList;
    }

    public static class StudentMapListEntity implements Parcelable {
        private String studentId;
        private String studentName;

        /**
         * Reads fields in the same order writeToParcel writes them; swapping either side would mix
         * up id and name.
         */
        protected StudentMapListEntity(Parcel in) {
            studentId = in.readString();
            studentName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(studentId);
            dest.writeString(studentName);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        /**
         * Lets Android rebuild entries from a Parcel; newArray only allocates the array.
         */
        public static final Creator<StudentMapListEntity> CREATOR = new Creator<StudentMapListEntity>() {
            @Override
            public StudentMapListEntity createFromParcel(Parcel in) {
                return new StudentMapListEntity(in);
            }

            @Override
            public StudentMapListEntity[] newArray(int size) {
                return new StudentMapListEntity[size];
            }
        };

        public String getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }
    }
}
