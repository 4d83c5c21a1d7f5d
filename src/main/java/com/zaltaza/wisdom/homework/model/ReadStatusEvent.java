/*
 * Immutable event carrying a list position and a read status, both set once in the constructor.
 */
package com.zaltaza.wisdom.homework.model;

public class ReadStatusEvent {
    private int position;
    private int readStatus;

    public ReadStatusEvent(int position, int readStatus) {
        this.position = position;
        this.readStatus = readStatus;
    }

    public int getPosition() {
        return position;
    }

    public int getReadStatus() {
        return readStatus;
    }

}
