/*
 * Holds one mutable String that the constructor sets and setValue overwrites; nothing is checked,
 * so null passes through.
 */
package com.zaltaza.wisdom.application.bean;

public class TextHolder {
    private String value;

    public TextHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
