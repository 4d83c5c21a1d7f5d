/*
 * Renders a sectioned notice list. Header entries use item_notice_section and get the section's
 * header text in bindHeader. Ordinary entries use item_notice and are passed to convertNotice,
 * whose body is empty, so those rows keep the layout's default contents unless a subclass
 * overrides it.
 */
package com.zaltaza.wisdom.message.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.message.model.NoticeSection;
import com.ycedu.wisdom.R;

import java.util.List;

public class NoticeAdapter extends BaseSectionQuickAdapter<NoticeSection, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, NoticeSection noticeSection) {

        convertNotice(helper, noticeSection);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, NoticeSection item) {
        bindHeader(helper, item);
    }

    public NoticeAdapter(List<NoticeSection> messageList) {
        super(R.layout.item_notice, R.layout.item_notice_section, messageList);
    }

    protected void bindHeader(BaseViewHolder helper, NoticeSection section) {
        helper.setText(R.id.tv_notice_section, section.header);
    }

    protected void convertNotice(BaseViewHolder helper, NoticeSection section) {

    }
}
