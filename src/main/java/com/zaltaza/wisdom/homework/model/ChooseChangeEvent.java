/*
 * Carries one message string, set once at construction, to the listeners of a course change.
 */
package com.zaltaza.wisdom.homework.model;

/**
 * Posted when the course tab changes, so each class list clears its ticks.
 */
public class ChooseChangeEvent {
    private String msg;

    public ChooseChangeEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
