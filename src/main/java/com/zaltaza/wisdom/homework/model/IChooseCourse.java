package com.zaltaza.wisdom.homework.model;

/**
 * Unlike the other requests, this one takes no user id or token.
 */
public interface IChooseCourse {
    void getCourseList(String operType,String orderField);
}
