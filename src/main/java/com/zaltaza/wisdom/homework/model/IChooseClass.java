/*
 * Request contract for fetching one course's classes for a user.
 */
package com.zaltaza.wisdom.homework.model;

public interface IChooseClass {
    void getClassList(String userId,String token,int courseId);
}
