/*
 * Wraps one page of talk rows that the talk list shows.
 */
package com.zaltaza.wisdom.social.model;

import java.util.List;

/**
 * A page of talks (说说) or space dynamics.
 */
public class TalkInfo {
    private List<TalkInfoEntity> rows;

    public List<TalkInfoEntity> getRows() {
        return rows;
    }
}
