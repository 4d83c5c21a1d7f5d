/*
 * Zone screen contract in which lists of zones arrive through showZones and appendZones. Topics,
 * the zone list and zone state each report failure through their own error callback, and a
 * separate callback takes plain zone messages.
 */
package com.zaltaza.wisdom.mine.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.social.model.MyZone;
import com.zaltaza.wisdom.social.model.Topic;
import com.zaltaza.wisdom.social.model.ZoneState;

import java.util.List;

public interface MyZoneView extends BaseView {

    void showTopic(Topic topic);

    void showZoneState(ZoneState zoneState);

    void showZoneMessage(String msg);

    void showZones(List<MyZone> myZones);

    void showZoneError(String msg);

    void appendZones(List<MyZone> myZones);

    void showTopicError(String msg);

    void showZoneStateError(String msg);
}
