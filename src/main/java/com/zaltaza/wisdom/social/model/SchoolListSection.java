/*
 * Wraps a BaseSchoolListBean as a sectioned list row. The first constructor builds a header row
 * carrying text, and the second builds a content row.
 */
package com.zaltaza.wisdom.social.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SchoolListSection extends SectionEntity<SchoolListEntity.BaseSchoolListBean> {
    public SchoolListSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SchoolListSection(SchoolListEntity.BaseSchoolListBean t) {
        super(t);
    }
}
