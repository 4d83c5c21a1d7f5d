/*
 * Holds one page of parent classes. total is a separate field, not derived from rows, so it can
 * differ from rows.size(). RowsBean is Parcelable so that a class can travel in an Intent or
 * Bundle. Its writeToParcel and its Parcel constructor must handle the same eleven fields in the
 * same order, because a Parcel is read back by position.
 */
package com.zaltaza.wisdom.application.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A page of parent classes (家长课堂).
 */
public class ParentClassEntity {

    /**
     * Not computed from rows; with no initialiser it reads 0 when the source omits it.
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One class; the detail also carries the signed-up child (student fields).
     */
    public static class RowsBean implements Parcelable {
        private String id;
        private String className;
        private String teacherName;
        private String introduce;
        private String address;
        private String attendClassWeek;
        /**
         * The begin and end times are longs that are never converted here, so they keep whatever
         * unit the source used.
         */
        private long attendClassBeginTime;
        private long attendClassEndTime;
        private String studentName;
        private String stuGradeName;
        private String stuClassName;

        /**
         * Reads in exactly writeToParcel's order: six strings, two longs, then three strings.
         * Adding or moving a field on only one side shifts every later read, so, for example,
         * studentName would be read from the slot written for another field. It is protected and
         * is the only constructor, so CREATOR is how instances are rebuilt.
         */
        protected RowsBean(Parcel in) {
            id = in.readString();
            className = in.readString();
            teacherName = in.readString();
            introduce = in.readString();
            address = in.readString();
            attendClassWeek = in.readString();
            attendClassBeginTime = in.readLong();
            attendClassEndTime = in.readLong();
            studentName = in.readString();
            stuGradeName = in.readString();
            stuClassName = in.readString();
        }

        /**
         * flags are ignored. Null strings are allowed, since Parcel.writeString accepts null and
         * readString returns it as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(className);
            dest.writeString(teacherName);
            dest.writeString(introduce);
            dest.writeString(address);
            dest.writeString(attendClassWeek);
            dest.writeLong(attendClassBeginTime);
            dest.writeLong(attendClassEndTime);
            dest.writeString(studentName);
            dest.writeString(stuGradeName);
            dest.writeString(stuClassName);
        }

        /**
         * 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Required by the Parcelable contract; Android looks up this static field by name to
         * rebuild single instances and arrays.
         */
        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel in) {
                return new RowsBean(in);
            }

            @Override
            public RowsBean[] newArray(int size) {
                return new RowsBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getClassName() {
            return className;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getAddress() {
            return address;
        }

        public String getAttendClassWeek() {
            return attendClassWeek;
        }

        public long getAttendClassBeginTime() {
            return attendClassBeginTime;
        }

        public long getAttendClassEndTime() {
            return attendClassEndTime;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStuGradeName() {
            return stuGradeName;
        }

        public String getStuClassName() {
            return stuClassName;
        }
    }
}
