package com.zaltaza.wisdom.homework.model;

/**
 * courseId is a String in saveHomeWork but an int in both update calls.
 */
public interface IDraftView {
    void saveHomeWork(String userId,String token,String title,String files,String content,
                      String classInfo, String courseId,String startTime,String endTime);
    void commitUpdateHomeWork(String userId,String token,int taskId,String title,int courseId,String content);
    void commitUpdateTask(String userId,String token,int taskId,String title,int courseId,String content,String classInfo);
}
