/*
 * Holds one page as a list of NewMessage rows, read back through getRows.
 */
package com.zaltaza.wisdom.message.model;

import java.util.List;

/**
 * One page of messages.
 */
public class NewMessageList {
    private List<NewMessage> rows;

    public List<NewMessage> getRows() {
        return rows;
    }
}
