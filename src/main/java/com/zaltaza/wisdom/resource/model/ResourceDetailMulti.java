/*
 * Wraps one entry of a multi-type resource-detail list, where the item type picks the row layout
 * and one payload field holds that row's data. Each constructor stores the type and at most one
 * payload, leaving the other payloads null. The type-only constructor leaves every payload null.
 * Nothing checks that the type agrees with the payload, so readers should call only the getter
 * that suits getItemType.
 */
package com.zaltaza.wisdom.resource.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zaltaza.wisdom.application.model.AudioResource;
import com.zaltaza.wisdom.application.model.ImgResource;

public class ResourceDetailMulti implements MultiItemEntity{

    /**
     * These values are what getItemType returns. A multi-item adapter from the
     * BaseRecyclerViewAdapterHelper library maps each value to a layout, so changing a number
     * changes which layout the item gets. No constant takes the value 2.
     */
    public static final int TYPE_DOC = 1;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_AUDIO = 4;
    public static final int TYPE_IMG = 5;
    public static final int TYPE_ZIP = 6;
    public static final int TYPE_COMMENT = 7;
    public static final int TYPE_INTRO = 8;
    public static final int TYPE_EMPTY = 9;
    public static final int TYPE_OTHER = 10;


    /**
     * Has no setter, so the type fixed at construction holds for the object's whole life.
     */
    private int itemType;
    private DocumentResource documentResource;
    private VideoResource videoResource;
    private AudioResource audioResource;
    private ImgResource imgResource;
    private ZipResource zipResource;
    private ResourceComment resourceComment;
    private IntroResource introResource;

    public ResourceDetailMulti(int itemType,DocumentResource documentResource) {
        this.itemType = itemType;
        this.documentResource = documentResource;
    }

    public ResourceDetailMulti(int itemType,VideoResource videoResource) {
        this.itemType = itemType;
        this.videoResource = videoResource;
    }

    public ResourceDetailMulti(int itemType,AudioResource audioResource) {
        this.itemType = itemType;
        this.audioResource = audioResource;
    }

    public ResourceDetailMulti(int itemType,ImgResource imgResource) {
        this.itemType = itemType;
        this.imgResource = imgResource;
    }

    public ResourceDetailMulti(int itemType,ZipResource zipResource) {
        this.itemType = itemType;
        this.zipResource = zipResource;
    }


    public ResourceDetailMulti(int itemType,ResourceComment resourceComment) {
        this.itemType = itemType;
        this.resourceComment = resourceComment;
    }

    public ResourceDetailMulti(int itemType,IntroResource introResource) {
        this.itemType = itemType;
        this.introResource = introResource;
    }

    /**
     * Every payload getter returns null for an object built this way until one of the setters is
     * called.
     */
    public ResourceDetailMulti(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        // Returns the type passed to the constructor, unchanged, for every payload kind.
        return itemType;
    }


    public DocumentResource getDocumentResource() {
        return documentResource;
    }

    /**
     * Setters replace only the payload and never touch itemType. Setting a payload that differs
     * from the constructed type leaves the row keyed to the old type.
     */
    public void setDocumentResource(DocumentResource documentResource) {
        this.documentResource = documentResource;
    }

    public VideoResource getVideoResource() {
        return videoResource;
    }

    public void setVideoResource(VideoResource videoResource) {
        this.videoResource = videoResource;
    }

    public AudioResource getAudioResource() {
        return audioResource;
    }

    public void setAudioResource(AudioResource audioResource) {
        this.audioResource = audioResource;
    }

    public ImgResource getImgResource() {
        return imgResource;
    }

    public void setImgResource(ImgResource imgResource) {
        this.imgResource = imgResource;
    }

    public ResourceComment getResourceComment() {
        return resourceComment;
    }

    public void setResourceComment(ResourceComment resourceComment) {
        this.resourceComment = resourceComment;
    }

    /**
     * The intro payload can be replaced after construction; the zip payload has no setter.
     */
    public void setIntroResource(IntroResource introResource) {
        this.introResource = introResource;
    }

    public ZipResource getZipResource() {
        return zipResource;
    }

    public IntroResource getIntroResource() {
        return introResource;
    }
}
