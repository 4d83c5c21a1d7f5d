package com.zaltaza.wisdom.clock.model;

/**
 * 编辑后的活动
 */
public class TeacherEditEntity {
    private String name;

    public String getName() {
        return name;
    }
}
