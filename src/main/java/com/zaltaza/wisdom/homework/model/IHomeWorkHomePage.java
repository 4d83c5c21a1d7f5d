package com.zaltaza.wisdom.homework.model;

/**
 * Takes the token before userId, and pages start from pageNum.
 */
public interface IHomeWorkHomePage {
    void getHomeWorkHomePageInfo(String token,String userId,int pageNum,int pageSize);
}
