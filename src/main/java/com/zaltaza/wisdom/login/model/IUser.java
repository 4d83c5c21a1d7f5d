/*
 * Declares one network login call taking a username, password and device id.
 */
package com.zaltaza.wisdom.login.model;

public interface IUser {
    void onNetLogin(String username, String password, String deviceId);
}
