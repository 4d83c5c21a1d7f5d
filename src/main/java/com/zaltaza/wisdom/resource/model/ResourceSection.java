/*
 * Holds a section label and its subject id, and can cross an Android Parcel, for example inside an
 * Intent or Bundle.
 */
package com.zaltaza.wisdom.resource.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ResourceSection implements Parcelable {

    private String section;
    private String subjectId;

    public ResourceSection(String section, String subjectId) {
        this.section = section;
        this.subjectId = subjectId;
    }

    /**
     * Reads in the same order writeToParcel writes: section, then subjectId. Changing the order on
     * either side would swap the two values when an object is rebuilt.
     */
    protected ResourceSection(Parcel in) {
        section = in.readString();
        subjectId = in.readString();
    }

    public static final Creator<ResourceSection> CREATOR = new Creator<ResourceSection>() {
        @Override
        public ResourceSection createFromParcel(Parcel in) {
            return new ResourceSection(in);
        }

        @Override
        public ResourceSection[] newArray(int size) {
            return new ResourceSection[size];
        }
    };

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(section);
        dest.writeString(subjectId);
    }
}
