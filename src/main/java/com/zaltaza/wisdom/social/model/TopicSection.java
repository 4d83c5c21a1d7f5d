/*
 * Wraps either a topic row or a header title as one entry of a sectioned adapter list.
 */
package com.zaltaza.wisdom.social.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TopicSection extends SectionEntity<Topic.RowsEntity> {

    public TopicSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public TopicSection(Topic.RowsEntity rowsEntity) {
        super(rowsEntity);
    }


}
