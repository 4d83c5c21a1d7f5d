/*
 * One row of the subject home list for a multi-type, grid-based adapter. Each constructor sets an
 * item type, a span size and at most one payload: a subject section, a section title, a list of
 * subjects or a resource. Fields not set by the chosen constructor stay null, false or zero, and
 * setters let a payload be replaced later.
 */
package com.zaltaza.wisdom.resource.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeResSubjectMulti implements MultiItemEntity {
    public final static int RESOURCE_LIST = 1;
    public final static int RESOURCE_GRID = 2;
    public final static int RESOURCE_SECTION = 3;
    public final static int RESOURCE_DIVIDER = 4;
    public final static int RESOURCE_SECTION2 = 5;
    public final static int RESOURCE_MORE = 6;

    /**
     * Span widths returned by getSpanSize; nothing here checks that the value passed in is one of
     * them.
     */
    public final static int SPAN_1 = 1;
    public final static int SPAN_2 = 2;

    private int itemType;
    private int spanSize;
    private SonResSubject subjectSection;
    private List<SonResSubject> sonResSubjectList;
    private NewResource generalSubjectListBean;
    /**
     * Only the two constructors taking isMore set it; otherwise it starts false until setMoreShow
     * is called.
     */
    private boolean isMoreShow;
    private String section;

    /**
     * isMore is a Boolean unboxed into a boolean, so passing null throws NullPointerException.
     */
    public HomeResSubjectMulti(int itemType, SonResSubject result, int spanSize, Boolean isMore) {
        this.itemType = itemType;
        this.subjectSection = result;
        this.spanSize = spanSize;
        this.isMoreShow = isMore;
    }

    public HomeResSubjectMulti(int itemType, String section, int spanSize, Boolean isMore) {
        this.itemType = itemType;
        this.section = section;
        this.spanSize = spanSize;
        this.isMoreShow = isMore;
    }

    /**
     * Keeps the list reference given, not a copy; isMoreShow stays false for this constructor and
     * the two below.
     */
    public HomeResSubjectMulti(int itemType, List<SonResSubject> sonResSubjectList, int spanSize) {
        this.itemType = itemType;
        this.sonResSubjectList = sonResSubjectList;
        this.spanSize = spanSize;
    }

    public HomeResSubjectMulti(int itemType, NewResource generalSubjectListBean, int spanSize) {
        this.itemType = itemType;
        this.generalSubjectListBean = generalSubjectListBean;
        this.spanSize = spanSize;
    }

    /**
     * Sets no payload, so every payload getter returns null and isMoreShow is false.
     */
    public HomeResSubjectMulti(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public SonResSubject getSubjectSection() {
        return subjectSection;
    }

    public void setSubjectSection(SonResSubject subjectSection) {
        this.subjectSection = subjectSection;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public List<SonResSubject> getSonResSubjectList() {
        return sonResSubjectList;
    }

    public void setSonResSubjectList(List<SonResSubject> sonResSubjectList) {
        this.sonResSubjectList = sonResSubjectList;
    }

    public NewResource getGeneralSubjectListBean() {
        return generalSubjectListBean;
    }

    public void setGeneralSubjectListBean(NewResource generalSubjectListBean) {
        this.generalSubjectListBean = generalSubjectListBean;
    }

    public boolean isMoreShow() {
        return isMoreShow;
    }

    public void setMoreShow(boolean moreShow) {
        isMoreShow = moreShow;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }
}
