/*
 * Declares a single call taking schoolId, token and userId as Strings, returning nothing.
 */
package com.zaltaza.wisdom.resource.model;

/**
 * 获取可以选择的年级和科目
 */

public interface IFilter {
    void getGradeAndCourse(String schoolId, String token, String userId);
}
