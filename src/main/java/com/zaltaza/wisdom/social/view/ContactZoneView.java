/*
 * Extends BaseView with callbacks that deliver a ZoneState and a list of MyZone items, plus two
 * separate string-message channels, showMessage and showToast.
 */
package com.zaltaza.wisdom.social.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.social.model.MyZone;
import com.zaltaza.wisdom.social.model.ZoneState;

import java.util.List;

public interface ContactZoneView extends BaseView {
    void showZoneState(ZoneState state);

    void showMessage(String msg);

    void showZones(List<MyZone> zones);

    void showToast(String msg);
}
