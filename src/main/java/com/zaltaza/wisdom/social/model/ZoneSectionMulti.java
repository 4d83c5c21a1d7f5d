/*
 * Describes one row of a mixed zone list. The item type tells a multi-type adapter which layout to
 * use, and the row carries either a MyZone or a section title string, plus a span size. Each
 * constructor fills only the payload that matches its arguments and leaves the other null.
 */
package com.zaltaza.wisdom.social.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ZoneSectionMulti implements MultiItemEntity{
    /**
     * Span values and item-type values overlap numerically (SPAN_1 and ZONE_JOIN are both 1), so
     * each is meaningful only in its own field.
     */
    public static final int SPAN_1 = 1;
    public static final int SPAN_4 = 4;
    public static final int ZONE_JOIN = 1;
    public static final int ZONE_RECOMMEND = 2;
    public static final int ZONE_JOIN_SECTION = 3;
    public static final int ZONE_RECOMMEND_SECTION = 4;

    private int itemType;
    private int spanSize;
    private MyZone myZone;
    private String zoneSection;

    /**
     * Leaves spanSize at 0 and both payloads null.
     */
    public ZoneSectionMulti(int itemType) {
        this.itemType = itemType;
    }

    public ZoneSectionMulti(int itemType, MyZone myZone, int spanSize) {
        this.itemType = itemType;
        this.myZone = myZone;
        this.spanSize = spanSize;
    }

    public ZoneSectionMulti(int itemType, String zoneSection, int spanSize) {
        this.itemType = itemType;
        this.zoneSection = zoneSection;
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public MyZone getMyZone() {
        return myZone;
    }

    public String getZoneSection() {
        return zoneSection;
    }



}
