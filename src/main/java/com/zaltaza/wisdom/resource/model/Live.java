/*
 * A Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so every parcelled copy is an empty instance.
 */
package com.zaltaza.wisdom.resource.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Des    直播
 */

public class Live implements Parcelable {


    protected Live(Parcel in) {
    }

    /**********序列化***********/
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }


    /**
     * Required by Android to rebuild instances; newArray returns an array of nulls.
     */
    public static final Creator<Live> CREATOR = new Creator<Live>() {
        @Override
        public Live createFromParcel(Parcel in) {
            return new Live(in);
        }

        @Override
        public Live[] newArray(int size) {
            return new Live[size];
        }
    };
}
