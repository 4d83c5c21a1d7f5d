/*
 * Declares a fetch of title records taking userId, token and findUserId.
 */
package com.zaltaza.wisdom.mine.model;

public interface ITitleInfo {

    void getTitleInfo(String userId, String token,String findUserId);
}
