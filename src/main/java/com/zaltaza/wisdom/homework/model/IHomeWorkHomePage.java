/*
 * Request contract for one page of homework entries, by page number and size.
 */
package com.zaltaza.wisdom.homework.model;

public interface IHomeWorkHomePage {
    void getHomeWorkHomePageInfo(String userId,String token,int pageNum,int pageSize);
}
