/*
 * Wraps either a zone or a header title as one row of a sectioned adapter list.
 */
package com.zaltaza.wisdom.social.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ZoneSection extends SectionEntity<MyZone> {


    public ZoneSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ZoneSection(MyZone myZone) {
        super(myZone);
    }

}
