/*
 * Requests the introduction of one activity for a signed-in user.
 */
package com.zaltaza.wisdom.clock.model;

public interface IActivityIntro {
    void getActivityIntro(String userId,String token,String activityId);
}
