/*
 * Binds each NetDisk to an item_app_net_disk row: type 0 shows as a folder with only its update
 * time, and any other type shows as a file with its size before the time. Taps on the delete
 * button go to the adapter's child-click listener.
 */
package com.zaltaza.wisdom.application.adapter;

import android.text.format.Formatter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.application.model.NetDisk;
import com.zaltaza.wisdom.utils.CommonUtil;
import com.ycedu.wisdom.R;

import java.util.List;

/**
 * Cloud-disk rows: folders with their time, files with their size and time.
 */
public class NetDiskAdapter extends BaseQuickAdapter<NetDisk, BaseViewHolder> {

    public NetDiskAdapter(List<NetDisk> data) {
        super(R.layout.item_app_net_disk, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NetDisk item) {
        String time = CommonUtil.long2date("yyyy-MM-dd HH:mm", item.getUpdateTime());
        // Only type 0 counts as a folder; any other value, not just 1, is labelled and laid out as
        // a file.
        helper.setText(R.id.tv_type, item.getType() == 0 ? "文件夹" : "文件")
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_info, item.getType() == 0 ? time : Formatter.formatFileSize(mContext, item.getSize()) + "  " + time)
                .addOnClickListener(R.id.tv_delete);
    }
}
