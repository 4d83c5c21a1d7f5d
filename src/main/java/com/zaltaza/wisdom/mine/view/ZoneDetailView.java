/*
 * Zone detail contract that splits the screen into separate callbacks for the member, the zone, a
 * single topic row, the full topic and the zone state, so each part is filled on its own.
 */
package com.zaltaza.wisdom.mine.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.mine.model.ZoneMember;
import com.zaltaza.wisdom.social.model.MyZone;
import com.zaltaza.wisdom.social.model.Topic;
import com.zaltaza.wisdom.social.model.ZoneState;

/**
 * Each load and the join / quit report a failure only through their own message callback.
 */
public interface ZoneDetailView extends BaseView {

    void showZoneMember(ZoneMember member);

    void showZoneInfo(MyZone zone);

    /**
     * Takes one row of a Topic, unlike showTopicInfo, which takes the whole Topic.
     */
    void showTopicRow(Topic.RowsEntity row);

    void showTopicInfo(Topic topic);

    void showZoneStateInfo(ZoneState zoneState);

    void showZoneMessage(String msg);
    void showTopicError(String msg);
    void showZoneStateError(String msg);

    void showZoneInfoError(String msg);

    void showHotTopicError(String msg);
}
