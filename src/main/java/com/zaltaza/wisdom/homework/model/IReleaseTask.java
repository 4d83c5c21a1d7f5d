/*
 * Request contract for paged released tasks of one class, and all classes.
 */
package com.zaltaza.wisdom.homework.model;

public interface IReleaseTask {
    void getReleaseTaskInfo(String userId,String token,int pageNum,int pageSize,int classId);
    void getAllClassList(String userId,String token);
}
