/*
 * Wraps a SchoolPortal.PortalEntity as a sectioned list row. The boolean constructor makes a
 * header row carrying text, and the other makes a content row.
 */
package com.zaltaza.wisdom.social.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Description:学校门户分组实体类
 */
public class SchoolPortalSection extends SectionEntity<SchoolPortal.PortalEntity> {
    public SchoolPortalSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SchoolPortalSection(SchoolPortal.PortalEntity t) {
        super(t);
    }
}
