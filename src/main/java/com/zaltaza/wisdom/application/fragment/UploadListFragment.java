/*
 * Shows an upload list in a ListView backed by UploadListAdapter and switches it between browsing
 * and multi-select editing, driven by UploadEditEvent commands from the default EventBus. The
 * fragment is registered on the bus from onCreate until onDestroy, so commands reach it only in
 * that window. upState keeps the last command, and row taps toggle check boxes only while it is in
 * edit or select-all state, recording them in the adapter's checkStates and selectedPositions. A
 * delete command opens a confirmation dialog whose confirm button removes the selected rows,
 * leaves edit mode and posts an UploadEditResultEvent.
 */
package com.zaltaza.wisdom.application.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.BindView;

import com.zaltaza.wisdom.application.adapter.UploadListAdapter;
import com.zaltaza.wisdom.application.event.UploadEditEvent;
import com.zaltaza.wisdom.application.event.UploadEditResultEvent;
import com.zaltaza.wisdom.base.BaseCommonFragment;
import com.zaltaza.wisdom.utils.WindowUtils;
import com.zaltaza.wisdom.widget.ActionDialog;
import com.ycedu.wisdom.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.common.util.LogUtil;

public class UploadListFragment extends BaseCommonFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    @BindView(R.id.lv_frag_upload)
    ListView mListView;

    private UploadListAdapter adapter;
    private static final String EDIT = "edit";
    private static final String CANCEL = "cancel";
    private static final String ALL_PICK = "allPick";
    private static final String DELETE = "delete";
    private View contentView;
    /**
     * Holds the last command received; starting at CANCEL means row taps do nothing until an edit
     * or select-all event arrives.
     */
    private String upState = CANCEL;
    /**
     * Built once in initView and reused for every delete confirmation.
     */
    private ActionDialog dialog;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_upload_list;
    }

    @Override
    protected void managerArguments() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber is registered twice, so the check stops a
        // repeated onCreate from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initView() {

        adapter = new UploadListAdapter(mContext);
        mListView.setAdapter(adapter);
        WindowUtils.setEmptyView(mContext, mListView);
        mListView.setOnItemClickListener(this);

        dialog = new ActionDialog(mContext,"删除下载记录","取消","确定",true,false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only EDIT and ALL_PICK make taps toggle. For example, tapping row 3 twice in EDIT first
        // checks it and adds 3, then unchecks it and removes 3.
        if (EDIT.equals(upState) || ALL_PICK.equals(upState)) {
            // The row layout must contain ck_item_translate.
            CheckBox ck = view.findViewById(R.id.ck_item_translate);
            ck.toggle();
            adapter.checkStates.put(position, ck.isChecked());
            //如果选中的列表有这个item的索引号，则删除；否则添加该item
            if (adapter.selectedPositions.contains(position)) {
                // Boxing selects remove(Object), so the value position is removed rather than, on
                // a List, the element at that index.
                adapter.selectedPositions.remove(Integer.valueOf(position));
            } else {
                adapter.selectedPositions.add(Integer.valueOf(position));
            }
        }

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false reports the long press as not consumed.
        return false;
    }

    /**
     * Needs initView to have run, because adapter is created there.
     */
    public int getItemCount() {
        return adapter.getCount();
    }

    /**
     * Without a threadMode, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void handleUpState(UploadEditEvent event) {
        if (event != null) {
            // The value is stored before the switch, so a value matching no case still replaces
            // upState but has no other effect. After a DELETE whose dialog is cancelled, taps stay
            // ignored until the next event.
            upState = event.getValue();
            switch (upState) {
                case EDIT:
                    adapter.setEditMode(true);
                    break;
                case CANCEL:
                    adapter.setEditMode(false);
                    break;
                case ALL_PICK:
                    adapter.selectAll();
                    LogUtil.d("全选");
                    break;
                case DELETE:
                    showDeleteDialog();
                    break;
            }
        }
    }

    private void showDeleteDialog(){

        dialog.show();
        // Listeners are attached again on each call to the single dialog created in initView.
        dialog.setBtn1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setBtn2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Log.e("UploadListFragment", "mAdapter.selectPosition.size():" + adapter.selectedPositions.size());
                adapter.deleteSelected(adapter.selectedPositions);
                // Reset to CANCEL before posting, so the result event carries the cancel value.
                upState = CANCEL;
                adapter.setEditMode(false);

                EventBus.getDefault().post(new UploadEditResultEvent(upState));
            }
        });

    }

}
