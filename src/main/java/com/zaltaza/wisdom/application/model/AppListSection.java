/*
 * Section-list item that is either a header row carrying a title or a content row wrapping one
 * AppListEntity.TypeBean.
 */
package com.zaltaza.wisdom.application.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class AppListSection extends SectionEntity<AppListEntity.TypeBean> {

    public AppListSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public AppListSection(AppListEntity.TypeBean typeBean) {
        super(typeBean);
    }

}
