/*
 * List item that is either a time header or a task entry, chosen by which constructor is used. The
 * unused payload stays null and getters return it as null. itemType is stored as given, so callers
 * must pair TYPE_TIME with a time and TYPE_ENTITY with a task.
 */
package com.zaltaza.wisdom.homework.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ReleaseTaskMulti implements MultiItemEntity {
    private int itemType;
    private String time;
    private ReleaseTaskInfo.RowsBean.TaskListBean taskListBean;

    public ReleaseTaskMulti(int itemType, String time) {
        this.itemType = itemType;
        this.time = time;
    }

    public ReleaseTaskMulti(int itemType, ReleaseTaskInfo.RowsBean.TaskListBean taskListBean) {
        this.itemType = itemType;
        this.taskListBean = taskListBean;
    }

    /**
     * The adapter reads these through getItemType to pick a row layout, so each value must stay
     * distinct.
     */
    public static final int TYPE_TIME=1;
    public static final int TYPE_ENTITY=2;
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ReleaseTaskInfo.RowsBean.TaskListBean getTaskListBean() {
        return taskListBean;
    }

    public void setTaskListBean(ReleaseTaskInfo.RowsBean.TaskListBean taskListBean) {
        this.taskListBean = taskListBean;
    }
}
