/*
 * Wraps either a space member or a header title as one row of a sectioned list, using the adapter
 * library's SectionEntity.
 */
package com.zaltaza.wisdom.social.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SpaceMemberSection extends SectionEntity<SpaceMemberEntity.SpaceMember> {
    public SpaceMemberSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SpaceMemberSection(SpaceMemberEntity.SpaceMember spaceMember) {
        super(spaceMember);
    }
}
