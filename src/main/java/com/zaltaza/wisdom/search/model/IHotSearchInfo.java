package com.zaltaza.wisdom.search.model;

public interface IHotSearchInfo {

    /**
     * token and userId are sent with the request for the hot terms.
     */
    void getHotSearchInfo(String token, String userId);
}
