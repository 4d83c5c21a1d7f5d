/*
 * An entry in a grouped app list, built either as a header with a title and app count, or as a row
 * wrapping one GroupApplication.ListBean.
 */
package com.zaltaza.wisdom.resource.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Desc 分组应用
 */
public class GroupAppSection extends SectionEntity<GroupApplication.ListBean>{

    private int appCount;

    public GroupAppSection(boolean isHeader, String header, int appCount) {
        super(isHeader, header);
        this.appCount = appCount;
    }

    public GroupAppSection(GroupApplication.ListBean listBean) {
        super(listBean);
    }

    public int getAppCount() {
        return appCount;
    }

}
