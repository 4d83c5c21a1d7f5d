/*
 * Holds one mutable on/off flag, given at construction and read or changed afterwards through its
 * getter and setter.
 */
package com.zaltaza.wisdom.social.bean;

public class BooleanState {
    private boolean enabled;
    public BooleanState(boolean enabled) {
        this.enabled=enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
