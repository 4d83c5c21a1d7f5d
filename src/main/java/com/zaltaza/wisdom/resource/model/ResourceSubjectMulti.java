/*
 * One entry of a multi-type subject-resource list. The item type picks the row kind, and one of
 * three payloads holds the data: a section header, a single resource info, or a whole subject.
 * Each constructor sets exactly one payload and leaves the other two null. Unlike
 * ResourceDetailMulti, the type can be changed later through setItemType.
 */
package com.zaltaza.wisdom.resource.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ResourceSubjectMulti implements MultiItemEntity {


    /**
     * The two text types are separate values. Which payload each one carries is decided by the
     * code that builds the entries, not here.
     */
    public static final int RESOURCE_TEXT = 1;
    public static final int RESOURCE_TEXT2 = 2;

    public static final int RESOURCE_IMG = 3;
    public static final int RESOURCE_SECTION = 4;

    private int itemType;
    private HomeResourceSubject.ResourceInfoBean resourceInfo;
    private ResourceSection subjectSection;
    private HomeResourceSubject resourceSubject;


    public ResourceSubjectMulti(int itemType, ResourceSection subjectSection) {
        this.itemType = itemType;
        this.subjectSection = subjectSection;
    }

    public ResourceSubjectMulti(int itemType, HomeResourceSubject.ResourceInfoBean resourceInfo) {
        this.itemType = itemType;
        this.resourceInfo = resourceInfo;
    }

    public ResourceSubjectMulti(int itemType, HomeResourceSubject resourceSubject) {
        this.itemType = itemType;
        this.resourceSubject = resourceSubject;
    }

    @Override
    public int getItemType() {
        return itemType;
    }


    /**
     * Changing the type does not touch the payloads. The new type must suit whichever payload is
     * already set, or the row will read a null payload.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public HomeResourceSubject.ResourceInfoBean getResourceInfo() {
        return resourceInfo;
    }

    public void setResourceInfo(HomeResourceSubject.ResourceInfoBean resourceInfo) {
        this.resourceInfo = resourceInfo;
    }

    public ResourceSection getSubjectSection() {
        return subjectSection;
    }

    public void setSubjectSection(ResourceSection subjectSection) {
        this.subjectSection = subjectSection;
    }

    public HomeResourceSubject getResourceSubject() {
        return resourceSubject;
    }

    public void setResourceSubject(HomeResourceSubject resourceSubject) {
        this.resourceSubject = resourceSubject;
    }
}
