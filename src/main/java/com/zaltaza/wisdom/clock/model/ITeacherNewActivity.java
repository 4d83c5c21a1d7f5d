/*
 * Contract for creating an activity, with every value, the class list and the times included,
 * passed as a string.
 */
package com.zaltaza.wisdom.clock.model;

public interface ITeacherNewActivity {
    void createNewActivity(String userId, String token, String classList, String subjectId, String subjectName, String name, String beginTime, String endTime, String type, String content);
}
