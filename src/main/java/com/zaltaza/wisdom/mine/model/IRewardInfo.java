/*
 * Declares a fetch of reward records taking userId, token and findUserId.
 */
package com.zaltaza.wisdom.mine.model;

public interface IRewardInfo {

    void getRewardInfo(String userId, String token,String findUserId);
}
