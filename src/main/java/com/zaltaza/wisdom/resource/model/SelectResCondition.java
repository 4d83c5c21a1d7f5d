/*
 * One cell of a selection-condition list. The item type picks the layout, the payload is either a
 * plain string or a TeachingStageTest, and spanSize holds how many grid columns the cell takes.
 * All fields are fixed at construction.
 */
package com.zaltaza.wisdom.resource.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SelectResCondition implements MultiItemEntity {

    public static final int TYPE_DATA = 1;
    public static final int TYPE_STAGE = 5;
    public static final int TYPE_SECTION = 6;

    /**
     * Column counts for spanSize. In a four-column grid, SPAN_4 fills a whole row, SPAN_2 fills
     * half of it and SPAN_1 fills a quarter.
     */
    public static final int SPAN_4 = 4;
    public static final int SPAN_2 = 2;
    public static final int SPAN_1 = 1;


    private int itemType;
    private String data;
    private TeachingStageTest teachingStageTest;
    private int spanSize;

    public SelectResCondition(int itemType, String data, int spanSize) {
        this.itemType = itemType;
        this.data = data;
        this.spanSize = spanSize;
    }

    /**
     * Leaves data null, while the string constructor leaves teachingStageTest null. Callers
     * therefore read the getter that suits the item type.
     */
    public SelectResCondition(int itemType, TeachingStageTest teachingStageTest, int spanSize) {
        this.itemType = itemType;
        this.teachingStageTest = teachingStageTest;
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }


    public int getSpanSize() {
        return spanSize;
    }

    public String getData() {
        return data;
    }

    public TeachingStageTest getTeachingStageTest() {
        return teachingStageTest;
    }
}
