/*
 * Declares a fetch of education records taking userId, token and findUserId.
 */
package com.zaltaza.wisdom.mine.model;

public interface IEducationInfo {

    void getEducationInfo(String userId, String token,String findUserId);
}
