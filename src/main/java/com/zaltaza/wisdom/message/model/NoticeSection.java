/*
 * Row type for a sectioned list: either a header with a title string, or an item holding one
 * Message.
 */
package com.zaltaza.wisdom.message.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class NoticeSection extends SectionEntity<Message> {

    public NoticeSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public NoticeSection(Message news) {
        super(news);
    }
}
