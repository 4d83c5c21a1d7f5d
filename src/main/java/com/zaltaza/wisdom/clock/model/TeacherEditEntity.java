/*
 * Adds nothing to PunchEntity. Its Parcel constructor defers to the parent, so both read the same
 * field order.
 */
package com.zaltaza.wisdom.clock.model;

import android.os.Parcel;

/**
 * 编辑后的活动: the activity as saved, which the edit screen hands back to the manage screen
 */
public class TeacherEditEntity extends PunchEntity {
    protected TeacherEditEntity(Parcel in) {
        super(in);
    }
}
