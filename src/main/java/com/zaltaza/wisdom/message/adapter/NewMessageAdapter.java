/*
 * Binds NewMessage rows into the item_message_new layout and manages a PositionPopup menu.
 * bindMessage writes the title, content and timestamp, shows the red dot for unread messages and
 * picks an icon from the processing type. showPopup opens the popup at the stored touch
 * coordinates. A click on the popup reports the row position to the listener set with
 * setMenuClickListener, and closing it repaints the row white. Only the most recently created
 * popup is referenced, and dismissPopup closes it if it is still showing.
 */
package com.zaltaza.wisdom.message.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.message.model.NewMessage;
import com.zaltaza.wisdom.widget.PositionPopup;
import com.ycedu.wisdom.R;

import java.util.List;

public class NewMessageAdapter extends BaseQuickAdapter<NewMessage, BaseViewHolder> {
    private PositionPopup popup;
    private OnItemMenuClickListener menuClickListener;
    private int touchX, touchY;

    @Override
    protected void convert(BaseViewHolder helper, NewMessage item) {
        bindMessage(helper, item);
    }

    public NewMessageAdapter(@Nullable List<NewMessage> data) {
        super(R.layout.item_message_new, data);
    }

    protected void bindMessage(BaseViewHolder helper, NewMessage message) {
        View rowView= helper.getView(R.id.rl_container);
        // A null or empty title is shown as an empty string. The red dot is visible exactly when
        // getReadTime is null or empty, meaning the message has not been read.
        helper.setText(R.id.tv_title, TextUtils.isEmpty(message.getTitle()) ? "" : message.getTitle())
                .setText(R.id.tv_content, message.getContent())
                .setText(R.id.tv_time, message.getTimstamp())
                .setVisible(R.id.rl_redDot, TextUtils.isEmpty(message.getReadTime()));

        ImageView imageView = helper.getView(R.id.iv_type);
        String type = message.getBdMessageProcType();

        // Switching on a String throws NullPointerException when the value is null, so
        // getBdMessageProcType must return a value. "4", "5" and any unlisted type all get the
        // work icon.
        switch (type) {
            case "22":
                imageView.setImageResource(R.mipmap.jiazhangketang);
                break;
            case "1":
            case "2":
            case "3":
                imageView.setImageResource(R.mipmap.icon_notice_oa);
                break;
            case "4":
            case "5":
                imageView.setImageResource(R.mipmap.icon_notice_work);
                break;
            default:
                imageView.setImageResource(R.mipmap.icon_notice_work);
                break;
        }

    }

    private void showPopup(final Context context, View view, final int position) {
        popup = new PositionPopup(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null) {
                    menuClickListener.onItemMenuClick(position);
                }
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
            }
        });
        popup.showAt(view, touchX, touchY);
    }

    public void setMenuClickListener(OnItemMenuClickListener listener) {
        menuClickListener = listener;
    }

    public void dismissPopup() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public interface OnItemMenuClickListener {
        void onItemMenuClick(int position);
    }
}
