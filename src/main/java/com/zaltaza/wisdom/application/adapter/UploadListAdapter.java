/*
 * Backs a ListView with the NetDisk upload records stored on the device, read once in the
 * constructor, newest updateTime first, and then kept in memory. In edit mode each row shows a
 * check box whose state comes from checkStates, keyed by row position. selectAll fills checkStates
 * and selectedPositions together. deleteSelected removes the chosen records from the table and
 * from the in-memory list in the same call. Leaving edit mode clears both selections, so stale
 * positions do not carry into the next session.
 */
package com.zaltaza.wisdom.application.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zaltaza.wisdom.application.model.NetDisk;
import com.zaltaza.wisdom.greendao.gen.NetDiskDao;
import com.zaltaza.wisdom.utils.CommonUtil;
import com.ycedu.wisdom.R;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud-disk transfer list: the uploads kept in NetDiskDao, newest first. In edit mode each
 * row shows a check box; the fragment keeps checkStates and selectedPositions up to date.
 */
public class UploadListAdapter extends BaseAdapter {

    /**
     * Checked state by row position; a position with no entry reads as false in getView.
     */
    public final SparseBooleanArray checkStates = new SparseBooleanArray();
    /**
     * Row positions picked so far; selectAll adds each position at most once.
     */
    public final List<Integer> selectedPositions = new ArrayList<>();
    private final Context context;
    private final NetDiskDao dao;
    private final List<NetDisk> records;
    private boolean editMode;

    public UploadListAdapter(Context context) {
        this.context = context;
        // The table is created here if it is missing, so the query below works even before
        // anything was ever uploaded.
        dao = openRecords(context);
        // Records are loaded only once; later rows written to the table do not appear until a new
        // adapter is built, while deletions through deleteSelected are mirrored in memory.
        records = dao.queryBuilder().orderDesc(NetDiskDao.Properties.updateTimeProperty).list();
    }

    /**
     * The table of finished uploads, in the app's database "net_disk.db".
     */
    public static NetDiskDao openRecords(Context context) {
        // MODE_PRIVATE keeps the database file readable only by this app.
        StandardDatabase db = new StandardDatabase(context.openOrCreateDatabase("net_disk.db", Context.MODE_PRIVATE, null));
        // The true flag makes creation skip an existing table, so opening again keeps the stored
        // records.
        NetDiskDao.createTable(db, true);
        return new NetDiskDao(new DaoConfig(db, NetDiskDao.class));
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Turning edit mode off drops every selection, so the next edit session starts with
        // nothing checked.
        if (!editMode) {
            checkStates.clear();
            selectedPositions.clear();
        }
        notifyDataSetChanged();
    }

    public void selectAll() {
        // Selecting all also switches edit mode on, so the check boxes become visible without a
        // separate setEditMode call.
        editMode = true;
        for (int i = 0; i < records.size(); i++) {
            checkStates.put(i, true);
            // The contains check keeps selectedPositions free of duplicates: with three rows and
            // row 1 already picked, only 0 and 2 are added.
            if (!selectedPositions.contains(i)) {
                selectedPositions.add(i);
            }
        }
        notifyDataSetChanged();
    }

    public void deleteSelected(List<Integer> positions) {
        List<NetDisk> selected = new ArrayList<>();
        // Records are collected before anything is removed, because removing by index would shift
        // later rows; positions [0, 2] take the original rows 0 and 2.
        for (int position : positions) {
            selected.add(records.get(position));
        }
        // deleteInTx removes all of them in one database transaction.
        dao.deleteInTx(selected);
        // The same objects leave the in-memory list, so the rows stay in step with the table.
        records.removeAll(selected);
        // This clears the caller's own list; when the fragment passes selectedPositions, that list
        // is emptied here.
        positions.clear();
        checkStates.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public NetDisk getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a different record after a deletion.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row view is reused; a new one is inflated only when none is offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_upload_list, parent, false);
        }
        NetDisk record = records.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(record.getName());
        ((TextView) convertView.findViewById(R.id.tv_info)).setText(Formatter.formatFileSize(context, record.getSize())
                + "  " + CommonUtil.long2date("yyyy-MM-dd HH:mm", record.getUpdateTime()) + "  上传完成");
        CheckBox checkBox = convertView.findViewById(R.id.ck_item_translate);
        // Visibility and checked state are set on every call because a recycled view still holds
        // the values of the row it showed before.
        checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        checkBox.setChecked(checkStates.get(position));
        return convertView;
    }
}
