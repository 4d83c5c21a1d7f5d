/*
 * Binds WorkEntity.RowsBean rows into the same item_message_new layout as the message list, and
 * offers a long-press PositionPopup menu on each row. bindWork fills the title, content and
 * creation time, always hides the red dot, and attaches touch and long-click listeners to the row
 * container. The touch listener records where the finger went down. The long-click handler then
 * highlights the row and calls showPopup at that point. The popup reports the row's position to
 * the listener from setMenuClickListener and repaints the row white when dismissed.
 */
package com.zaltaza.wisdom.message.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.message.model.WorkEntity;
import com.zaltaza.wisdom.widget.PositionPopup;
import com.ycedu.wisdom.R;

import java.util.List;

public class NewMessageAdapter2 extends BaseQuickAdapter<WorkEntity.RowsBean, BaseViewHolder> {
    private PositionPopup popup;
    private OnItemMenuClickListener menuClickListener;
    private int touchX, touchY;

    @Override
    protected void convert(BaseViewHolder helper, WorkEntity.RowsBean item) {
        bindWork(helper, item);
    }

    public NewMessageAdapter2(@Nullable List<WorkEntity.RowsBean> data) {
        super(R.layout.item_message_new, data);
    }

    protected void bindWork(BaseViewHolder helper, WorkEntity.RowsBean work) {
        View rowView= helper.getView(R.id.rl_container);
        helper.setText(R.id.tv_title, TextUtils.isEmpty(work.getTitle()) ? "" : work.getTitle())
                .setText(R.id.tv_content, work.getContent())
                .setText(R.id.tv_time, work.getCreateTime())
                .setVisible(R.id.rl_redDot, false);

        rowView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                rowView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.backColor));
                // The position is read when the long press happens, not when the row was bound, so
                // it stays correct after items above it are inserted or removed.
                showPopup(mContext, rowView, helper.getAdapterPosition());
                // Returning false leaves the long press unconsumed, so lifting the finger can
                // still deliver an ordinary click to the row.
                return false;
            }
        });
        // remember the raw touch point so the popup opens where the row was pressed
        rowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchX = (int) event.getRawX();
                touchY = (int) event.getRawY();
                // Returning false lets the touch continue to the view's own handling, which is
                // what detects the long press.
                return false;
            }
        });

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
