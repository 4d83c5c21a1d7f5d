/*
 * Describes a second-level resource subject: its id, name, two logo images, course, grade and
 * remark, plus an optional list of resources and a child subject of unfixed type. The only
 * constructor reads from a Parcel. Only the seven string fields are written to and read from a
 * Parcel. resourceResultList and sonSubject are not, so a copy rebuilt through CREATOR has both
 * set to null, and callers must fill them again with the setters if they need them.
 */
package com.zaltaza.wisdom.resource.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SonResSubject implements Parcelable {

    private String subjectId;
    private String subjectName;
    private String subjectImg;  //二级目录 资源logo
    private String subjectSubImg; //二级目录 完整logo
    private String courseName;
    private String gradeName;
    private String remark;

    private List<NewResource> resourceResultList; //图片等二级无子目录资源

    /**
     * Declared as Object, so it can hold a value of any type, and callers must cast what
     * getSonSubject returns.
     */
    private Object sonSubject;


    /**
     * Reads the seven strings in exactly the order writeToParcel writes them. A new field must be
     * added at the same position on both sides, or every later value shifts into the wrong field.
     */
    protected SonResSubject(Parcel in) {
        subjectId = in.readString();
        subjectName = in.readString();
        subjectImg = in.readString();
        subjectSubImg = in.readString();
        courseName = in.readString();
        gradeName = in.readString();
        remark = in.readString();
    }

    public static final Creator<SonResSubject> CREATOR = new Creator<SonResSubject>() {
        @Override
        public SonResSubject createFromParcel(Parcel in) {
            return new SonResSubject(in);
        }

        @Override
        public SonResSubject[] newArray(int size) {
            return new SonResSubject[size];
        }
    };

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectImg() {
        return subjectImg;
    }

    public void setSubjectImg(String subjectImg) {
        this.subjectImg = subjectImg;
    }

    public String getSubjectSubImg() {
        return subjectSubImg;
    }

    public void setSubjectSubImg(String subjectSubImg) {
        this.subjectSubImg = subjectSubImg;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public Object getSonSubject() {
        return sonSubject;
    }

    public void setSonSubject(Object sonSubject) {
        this.sonSubject = sonSubject;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<NewResource> getResourceResultList() {
        return resourceResultList;
    }

    public void setResourceResultList(List<NewResource> resourceResultList) {
        this.resourceResultList = resourceResultList;
    }

   @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor. resourceResultList and sonSubject are left
        // out, so they do not survive the trip.
        dest.writeString(subjectId);
        dest.writeString(subjectName);
        dest.writeString(subjectImg);
        dest.writeString(subjectSubImg);
        dest.writeString(courseName);
        dest.writeString(gradeName);
        dest.writeString(remark);
    }
}
