package com.zaltaza.wisdom.homework.model;

/**
 * releaseStatus is a String in saveHomeWork but an int in both update calls.
 */
public interface IDraftView {
    void saveHomeWork(String userId,String token,String classList,String courseId,String courseCode,
                      String courseName, String recoveryTime,String releaseStatus,String jobList);
    void commitUpdateHomeWork(String userId,String token,int taskId,String recoveryTime,int releaseStatus,String jobList);
    void commitUpdateTask(String userId,String token,int taskId,String recoveryTime,int releaseStatus,String jobList,String type);
}
