/*
 * Cloud-disk screen. A stack of opened folders decides which folder is listed: every change
 * reloads page 1 of that folder through NetDiskPresenter, and the presenter's callbacks refill the
 * adapter. Uploads read the picked file fully into memory and send it Base64-encoded. On success
 * the file is recorded locally for the transfer list. The transfer list is a fragment that is
 * swapped in over the disk list and driven by UploadEditEvent over EventBus; it replies with
 * UploadEditResultEvent to close the edit bar.
 */
package com.zaltaza.wisdom.application.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.application.adapter.NetDiskAdapter;
import com.zaltaza.wisdom.application.adapter.UploadListAdapter;
import com.zaltaza.wisdom.application.event.UploadEditEvent;
import com.zaltaza.wisdom.application.event.UploadEditResultEvent;
import com.zaltaza.wisdom.application.fragment.UploadListFragment;
import com.zaltaza.wisdom.application.model.NetDisk;
import com.zaltaza.wisdom.application.presenter.NetDiskPresenter;
import com.zaltaza.wisdom.application.view.NetDiskView;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.zaltaza.wisdom.widget.ActionDialog;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 云盘: lists a folder (root 0), opens sub-folders, creates and deletes folders and files, uploads
 * a picked file; the title's right button switches to the transfer list (UploadListFragment).
 */
public class NetDiskActivity extends BaseActivity<NetDiskPresenter, NetDiskView> implements NetDiskView,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Request code that onActivityResult checks to recognise the file picker's result.
     */
    private static final int REQUEST_FILE = 1;

    private SwipeRefreshLayout refreshLayout;
    private TextView tvPath;
    private TextView tvEdit;
    private View llDisk;
    private View llTransfer;
    private View llEditBar;
    private NetDiskAdapter adapter;
    /**
     * Read once in initView and sent with every presenter request.
     */
    private String userId;
    /** Opened folders, innermost last. */
    private final LinkedList<NetDisk> folders = new LinkedList<>();
    /** The file being uploaded, recorded in the transfer list once the upload succeeds. */
    private NetDisk pendingUpload;
    /**
     * Whether the transfer list's edit bar is open. tv_edit toggles it; showTransferList and
     * onUploadEditResult reset it to false.
     */
    private boolean editing;

    @NonNull
    @Override
    protected PresenterFactory<NetDiskPresenter> getPresenterFactory() {
        return new PresenterFactory<NetDiskPresenter>() {
            @NonNull
            @Override
            public NetDiskPresenter create() {
                return new NetDiskPresenter();
            }
        };
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_app_net_disk;
    }

    @Override
    public void initView() {
        // The registration is needed for onUploadEditResult and is undone in onDestroy.
        EventBus.getDefault().register(this);
        userId = (String) SPUtils.get(mContext, "userId", "");
        CustomPageTitleView customTitle = findViewById(R.id.customTitle);
        customTitle.setOnLeftClickListener(new CustomPageTitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                onBackPressed();
            }
        });
        customTitle.setOnRightClickListener(new CustomPageTitleView.OnRightClickListener() {
            @Override
            public void onRightClick() {
                // The same button both opens and closes the transfer list, depending on which view
                // is showing.
                showTransferList(llTransfer.getVisibility() != View.VISIBLE);
            }
        });
        tvPath = findViewById(R.id.tv_path);
        tvEdit = findViewById(R.id.tv_edit);
        llDisk = findViewById(R.id.ll_disk);
        llTransfer = findViewById(R.id.ll_transfer);
        llEditBar = findViewById(R.id.ll_editBar);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadList();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new NetDiskAdapter(new ArrayList<NetDisk>());
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        initEmptyView(recyclerView);
        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        // One listener serves all five buttons, and onViewClicked picks the action by view id.
        for (int id : new int[]{R.id.tv_newFolder, R.id.tv_upload, R.id.tv_edit, R.id.tv_allPick, R.id.tv_delete}) {
            findViewById(id).setOnClickListener(clicks);
        }
        // The folder stack is empty here, so the first load lists the root (id 0).
        loadList();
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_newFolder:
                showNewFolderDialog();
                break;
            case R.id.tv_upload:
                // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream,
                // which upload() needs.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, REQUEST_FILE);
                break;
            case R.id.tv_edit:
                // The flag is flipped before posting, so the event carries the new state: "edit"
                // when the bar opens, "cancel" when it closes.
                setEditing(!editing);
                EventBus.getDefault().post(new UploadEditEvent(editing ? "edit" : "cancel"));
                break;
            case R.id.tv_allPick:
                // This only posts the request; the subscribers of UploadEditEvent do the selecting
                // and deleting.
                EventBus.getDefault().post(new UploadEditEvent("allPick"));
                break;
            case R.id.tv_delete:
                EventBus.getDefault().post(new UploadEditEvent("delete"));
                break;
        }
    }

    private Long currentFolderId() {
        // With folders A (id 5) and then B (id 9) opened, this returns 9; with none opened it
        // returns the root id 0.
        return folders.isEmpty() ? 0L : folders.getLast().getId();
    }

    private void loadList() {
        // With folders A and B opened, the path reads "云盘 / A / B".
        StringBuilder path = new StringBuilder("云盘");
        for (NetDisk folder : folders) {
            path.append(" / ").append(folder.getName());
        }
        tvPath.setText(path);
        // It always asks for page 1 with a size of 100, so this screen does no paging.
        mPresenter.getDiskList(userId, TokenUtils.getToken(), currentFolderId(), "1", "100");
    }

    private void showNewFolderDialog() {
        final EditText etName = new EditText(mContext);
        etName.setHint("文件夹名称");
        new AlertDialog.Builder(mContext)
                .setTitle("新建文件夹")
                .setView(etName)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The name is trimmed, so a name of only spaces is rejected. The new
                        // folder goes under the folder listed now.
                        String name = etName.getText().toString().trim();
                        if (TextUtils.isEmpty(name)) {
                            ToastUtils.showShort(BaseApplication.getContext(), "请输入文件夹名称");
                        } else {
                            mPresenter.addFolder(userId, TokenUtils.getToken(), currentFolderId(), name);
                        }
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result without a Uri, is ignored.
        if (requestCode == REQUEST_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            upload(data.getData());
        }
    }

    private void upload(Uri uri) {
        // The last path segment is only a fallback; the provider's display name replaces it when
        // the query returns a row.
        String name = uri.getLastPathSegment();
        Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        byte[] bytes;
        // The whole file is held in memory, because the request sends its contents as a single
        // Base64 string.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        } catch (IOException | NullPointerException e) {
            ToastUtils.showShort(BaseApplication.getContext(), "无法读取该文件");
            return;
        }
        // The suffix is the text after the last dot: "report.final.pdf" gives "pdf", and "README"
        // gives "".
        String suffix = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        // Kept until onUploadSuccess, which inserts it into the local transfer records. It stores
        // the name, target folder, size, time, suffix and source Uri.
        pendingUpload = new NetDisk(null, name, currentFolderId(), bytes.length, System.currentTimeMillis(), 1, suffix, 0, uri.toString(), null);
        showLoadingDialog();
        // The size is the raw byte count, not the length of the Base64 string. NO_WRAP keeps the
        // encoded data on a single line.
        mPresenter.uploadSuccess(userId, TokenUtils.getToken(), String.valueOf(bytes.length),
                Base64.encodeToString(bytes, Base64.NO_WRAP), name, String.valueOf(currentFolderId()));
    }

    private void showTransferList(boolean show) {
        llTransfer.setVisibility(show ? View.VISIBLE : View.GONE);
        llDisk.setVisibility(show ? View.GONE : View.VISIBLE);
        // Switching views in either direction closes the edit bar, so it never carries over.
        setEditing(false);
        if (show) {
            // A new fragment replaces the old one each time the list is shown, so its contents are
            // built afresh.
            replaceFragment(R.id.fl_upload, new UploadListFragment());
        }
    }

    private void setEditing(boolean editing) {
        this.editing = editing;
        tvEdit.setText(editing ? "取消" : "编辑");
        llEditBar.setVisibility(editing ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    public void onUploadEditResult(UploadEditResultEvent event) {
        setEditing(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NetDisk item = this.adapter.getItem(position);
        // Only items of type 0 are opened as folders. Taps on other items do nothing.
        if (item.getType() == 0) {
            folders.add(item);
            loadList();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final NetDisk item = this.adapter.getItem(position);
        // A child-view tap asks for confirmation. "取消" just closes the dialog.
        final ActionDialog dialog = new ActionDialog(mContext, "删除“" + item.getName() + "”", "取消", "确定", true, false);
        dialog.show();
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
                // The delete is sent by id whatever the item's type, so files and folders go
                // through the same request.
                mPresenter.deleteFolder(userId, TokenUtils.getToken(), String.valueOf(item.getId()));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first leaves the transfer list, then climbs one folder level, and only at the root
        // closes the screen.
        if (llTransfer.getVisibility() == View.VISIBLE) {
            showTransferList(false);
        } else if (!folders.isEmpty()) {
            folders.removeLast();
            loadList();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showDiskList(List<NetDisk> diskList) {
        refreshLayout.setRefreshing(false);
        // A null list is shown as empty, so the empty view still appears.
        adapter.replaceData(diskList == null ? new ArrayList<NetDisk>() : diskList);
        if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void showDiskError(String message) {
        refreshLayout.setRefreshing(false);
        ToastUtils.showShort(BaseApplication.getContext(), message);
        // On error the old items are cleared, so the error view is never shown alongside stale
        // data.
        adapter.replaceData(new ArrayList<NetDisk>());
        adapter.setEmptyView(errorView);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(BaseApplication.getContext(), message);
        // After any message from the presenter, the current folder is listed again.
        loadList();
    }

    /** Shows the refresh indicator and loads the list again. */
    @Override
    public void showLoading() {
        // This call reloads the list too, so the indicator is turned off again by showDiskList or
        // showDiskError.
        refreshLayout.setRefreshing(true);
        loadList();
    }

    /** The delete failed. */
    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
        ToastUtils.showShort(BaseApplication.getContext(), "删除失败");
    }

    @Override
    public void onDeleteSuccess(String message) {
        ToastUtils.showShort(BaseApplication.getContext(), message);
        loadList();
    }

    @Override
    public void onUploadSuccess() {
        dismissLoadingDialog();
        // pendingUpload was set in upload() before the request was sent, so it describes the file
        // that just finished.
        UploadListAdapter.openRecords(this).insert(pendingUpload);
        ToastUtils.showShort(BaseApplication.getContext(), "上传成功");
        loadList();
    }

    /** Called when the upload failed. */
    @Override
    public void onUploadFailed() {
        dismissLoadingDialog();
        ToastUtils.showShort(BaseApplication.getContext(), "上传失败");
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(BaseApplication.getContext(), errorMsg);
    }

    /**
     * NetDiskView requires these callbacks; this screen gives them no behaviour.
     */
    @Override
    public void loadFail() {
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void loadSuccess() {
    }
}
