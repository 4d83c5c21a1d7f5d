/*
 * Binds address-book contacts to rows and shows each initial letter only above the first contact
 * with that letter, found through getPositionForSection.
 */
package com.zaltaza.wisdom.social.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.social.model.Contact;
import com.ycedu.wisdom.R;

import java.util.List;

/**
 * Address-book rows sorted by pinyin; the first row of each initial shows the letter.
 */
public class ContactAdapter extends BaseQuickAdapter<Contact.ConnectionListEntity, BaseViewHolder> {

    public ContactAdapter(List<Contact.ConnectionListEntity> data) {
        super(R.layout.social_item_row, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Contact.ConnectionListEntity item) {
        int position = mData.indexOf(item);
        // A row is the first of its letter when its position equals the first index with the same
        // initial, which assumes rows sharing an initial are adjacent. For example, initials A, A,
        // B show the letter at rows 0 and 2 and hide it at row 1.
        boolean first = position == getPositionForSection(item.getFirstLetter().charAt(0));
        helper.setText(R.id.tv_letter, item.getFirstLetter()).setGone(R.id.tv_letter, first)
                .setGone(R.id.iv_portrait, true)
                .setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_content, item.getRoleName());
    }

    /**
     * The position of the first contact whose initial is the given letter, or -1.
     */
    public int getPositionForSection(char section) {
        // Scans linearly from the top and skips null letters. With initials A, A, B, 'B' returns 2
        // and 'C' returns -1.
        for (int i = 0; i < mData.size(); i++) {
            String letter = mData.get(i).getFirstLetter();
            if (letter != null && letter.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
