/*
 * Fetches a contact's zones and changes the user's state in one circle by type.
 */
package com.zaltaza.wisdom.social.model;

public interface IContactZone {
    void getContactZone(String userId, String token, String contactId);
    void updateZoneState(String userId, String token, String circleId, String type);
}
