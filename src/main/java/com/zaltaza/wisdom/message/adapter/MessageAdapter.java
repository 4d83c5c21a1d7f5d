/*
 * Fills one item_notice row per Message. The list library calls convert for each visible row, and
 * convert delegates to bindMessage. bindMessage writes the source name, subject and creation time
 * through CommonUtil, then sets a type icon from the message's sysid.
 */
package com.zaltaza.wisdom.message.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.message.model.Message;
import com.zaltaza.wisdom.utils.CommonUtil;
import com.ycedu.wisdom.R;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        bindMessage(helper, item);
    }

    public MessageAdapter(@Nullable List<Message> data) {
        super(R.layout.item_notice, data);
    }

    protected void bindMessage(BaseViewHolder helper, Message message){
        ImageView imageView = helper.getView(R.id.iv_type);
        TextView tvType = helper.getView(R.id.tv_type);
        TextView tvSubject = helper.getView(R.id.tv_subject);
        TextView tvTime = helper.getView(R.id.tv_time);
        int type = message.getSysid();
        setTypeIcon(imageView, type);
        CommonUtil.setTextViewData(tvType, message.getSysName());
        CommonUtil.setTextViewData(tvSubject, message.getSubject());
        CommonUtil.setTextViewData(tvTime, message.getCreateTime());
    }

    /**
     * Only sysid 1 and 3 set an image. For any other value the ImageView is left as it was, so a
     * reused row keeps the icon from the item it last displayed.
     */
    private void setTypeIcon(ImageView image, int type) {
        switch (type) {
            case 1:
                image.setImageResource(R.mipmap.ky);
                break;
            case 3:
                image.setImageResource(R.mipmap.oa);
                break;

        }
    }
}
