/*
 * Carries one phone string, set only in the constructor and then read-only.
 */
package com.zaltaza.wisdom.mine.model;

public class PhoneEvent {

    private String phone;

    public PhoneEvent(String phone){
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
