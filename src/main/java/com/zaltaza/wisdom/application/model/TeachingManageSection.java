/*
 * Section-list item that is either a header row with a title string or a content row wrapping one
 * QuickApps entry.
 */
package com.zaltaza.wisdom.application.model;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.zaltaza.wisdom.resource.model.QuickApps;

public class TeachingManageSection extends SectionEntity<QuickApps> {


    public TeachingManageSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public TeachingManageSection(QuickApps t) {
        super(t);
    }
}
