package com.zaltaza.wisdom.homework.model;

/**
 * Takes the token before userId, unlike most requests here.
 */
public interface IHomeWorkDetail {
    void getHomeWorkDetailInfo(String token, String userId, String id);
}
