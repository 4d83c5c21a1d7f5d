/*
 * Request contract for fetching a user's courses, given user id and token.
 */
package com.zaltaza.wisdom.homework.model;

public interface IChooseCourse {
    void getCourseList(String userId,String token);
}
