package com.zaltaza.wisdom.application.model;

public interface IAppList {

    /**
     * Fetches the app list for a user. It returns nothing.
     */
    void getAppList(String userId, String token);

}
