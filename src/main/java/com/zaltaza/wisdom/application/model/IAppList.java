package com.zaltaza.wisdom.application.model;

public interface IAppList {

    /**
     * Fetches the app list for a school and user. It returns nothing.
     */
    void getAppList(String schoolId, String userId);

}
