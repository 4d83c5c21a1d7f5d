package com.zaltaza.wisdom.mine.model;

/**
 * The collection is paged by pageNum and pageSize. cancelCollect also carries the isCollect flag
 * to send.
 */
public interface IMyCollection {

    void getMyCollection(String userId, String token,int pageNum,int pageSize);
    void cancelCollect(String userId, String token,String collId,int isCollect);
}
