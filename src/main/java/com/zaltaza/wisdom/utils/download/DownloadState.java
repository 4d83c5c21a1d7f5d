/*
 * Download states with fixed int values for storage. valueOf(int) maps an int back to its state,
 * so the numbers must stay as they are for stored values to read correctly.
 */
package com.zaltaza.wisdom.utils.download;

/**
 * State of a download, stored as its int value (DownloadStateConverter).
 */
public enum DownloadState {
    WAITING(0), STARTED(1), FINISHED(2), STOPPED(3), ERROR(4);

    private final int value;

    DownloadState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * The state stored as value; ERROR for an unknown one.
     */
    public static DownloadState valueOf(int value) {
        for (DownloadState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        // Unknown values, for example 7, read as ERROR.
        return ERROR;
    }
}
