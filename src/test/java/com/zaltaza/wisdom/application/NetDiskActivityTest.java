/*
 * Robolectric tests of the cloud-disk screen, signed in as the teacher account. setUp opens the
 * screen and waits for the root listing. The helpers then drive the screen through its own UI (the
 * new-folder dialog, a file-picker result, a row delete with confirmation), while the tests check
 * both the shown texts and the disk records stored on the backend. One test takes a folder through
 * blank and failed names, creation, opening, upload, deletion and back navigation; the other
 * covers the transfer list's edit mode, select-all and record deletion.
 */
package com.zaltaza.wisdom.application;

import static com.zaltaza.wisdom.TestBackend.server;
import static com.zaltaza.wisdom.TestBackend.signIn;
import static com.zaltaza.wisdom.TestBackend.texts;
import static com.zaltaza.wisdom.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.application.activity.NetDiskActivity;
import com.zaltaza.wisdom.application.adapter.UploadListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class NetDiskActivityTest {

    private NetDiskActivity disk;
    private View list;

    @Before
    public void setUp() {
        TestBackend.setUp();
        signIn("teacher");
        disk = Robolectric.buildActivity(NetDiskActivity.class).setup().get();
        list = disk.findViewById(R.id.recyclerView);
        // Waiting for a file known to be in the seeded listing means each test starts only after
        // the first load is on screen.
        until(() -> texts(list).contains("课程表.xlsx"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String path() {
        return ((TextView) disk.findViewById(R.id.tv_path)).getText().toString();
    }

    private void newFolder(String name) {
        disk.findViewById(R.id.tv_newFolder).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom view is taken from its shadow and used directly as the name field.
        EditText field = (EditText) shadowOf(dialog).getView();
        field.setText(name);
        // Idling after the positive click runs the click's posted work, so a rejected name's toast
        // is already there when this returns. Answers from the backend may still need until().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void upload(String name, String content) {
        disk.findViewById(R.id.tv_upload).performClick();
        idle();
        // The tap must start a GET_CONTENT request for a result. The test answers it with a
        // content URI it registers itself, so the screen reads these bytes as the upload, and the
        // tests expect the file's name to be the URI's last segment.
        Intent pick = shadowOf(disk).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri uri = Uri.parse("content://com.example.files/docs/" + name);
        shadowOf(disk.getContentResolver()).registerInputStream(uri,
                new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)));
        // receiveResult delivers the pick to the screen. The upload itself is asynchronous, so
        // callers wait for the row with until().
        shadowOf(disk).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Taps the row's delete and confirms. */
    private void delete(String name) {
        Views.row(list, name).findViewById(R.id.tv_delete).performClick();
        idle();
        TestBackend.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The row disappears only after the backend answers the delete, so this waits instead of
        // idling once.
        until(() -> !texts(list).contains(name));
    }

    @Test
    public void folderIsMadeOpenedFilledAndDeleted() {
        assertEquals("云盘", path());
        assertTrue(texts(list).contains("教案"));
        // Recording the call count lets the blank-name case prove that no request was sent. A
        // whitespace-only name is rejected with a toast before any backend call.
        int calls = server().calls().size();
        newFolder("  ");
        assertEquals("请输入文件夹名称", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, server().calls().size());
        // With saveFolder failing, creation must end in the failure toast. The route is restored
        // afterwards, so the same name succeeds below.
        TestBackend.failing("api/openApi/diskApp/saveFolder", () -> {
            newFolder("单元测验");
            until(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        });

        newFolder("单元测验");
        until(() -> texts(list).contains("单元测验"));
        JsonObject folder = server().find("disk", "name", "单元测验");
        // The folder is stored with the signed-in teacher's userId, which for this account is u1.
        assertEquals("u1", folder.get("userId").getAsString());

        Views.tapRow(list, "单元测验");
        // The empty folder shows the no-data text, and the path label gains the folder name after
        // a " / " separator.
        until(() -> texts(list).contains("暂无数据"));
        assertEquals("云盘 / 单元测验", path());

        upload("作业说明.txt", "第一单元作业");
        until(() -> texts(list).contains("作业说明.txt"));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JsonObject file = server().find("disk", "name", "作业说明.txt");
        // The file's parentId is the open folder's id. Its size is the UTF-8 byte count of the
        // content, not its character count: six characters here, 18 bytes.
        assertEquals(folder.get("id").getAsLong(), file.get("parentId").getAsLong());
        assertEquals("第一单元作业".getBytes(StandardCharsets.UTF_8).length, file.get("size").getAsInt());

        delete("作业说明.txt");
        assertNull(server().find("disk", "name", "作业说明.txt"));
        // Back inside a folder returns to the parent listing rather than finishing the screen,
        // which the isFinishing check at the end confirms.
        disk.onBackPressed();
        until(() -> texts(list).contains("单元测验"));
        assertEquals("云盘", path());
        delete("单元测验");
        assertNull(server().find("disk", "name", "单元测验"));
        assertFalse(disk.isFinishing());
    }

    @Test
    public void transferListSelectsAllAndDeletesItsRecords() {
        upload("课堂笔记.txt", "笔记");
        until(() -> texts(list).contains("课堂笔记.txt"));
        // The title bar's right button swaps the file list for the transfer list, which must show
        // the upload just made.
        disk.findViewById(R.id.title_bar_right).performClick();
        idle();
        View transfer = disk.findViewById(R.id.ll_transfer);
        assertFalse(list.isShown());
        assertTrue(texts(transfer).contains("课堂笔记.txt"));
        View editBar = disk.findViewById(R.id.ll_editBar);
        assertFalse(editBar.isShown());

        // Edit mode shows the edit bar and each row's checkbox. Select-all, then delete confirmed
        // in the dialog, must clear every transfer record.
        disk.findViewById(R.id.tv_edit).performClick();
        idle();
        assertTrue(editBar.isShown());
        assertTrue(transfer.findViewById(R.id.ck_item_translate).isShown());
        editBar.findViewById(R.id.tv_allPick).performClick();
        idle();
        editBar.findViewById(R.id.tv_delete).performClick();
        idle();
        TestBackend.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        idle();
        assertFalse(texts(transfer).contains("课堂笔记.txt"));
        // Besides the shown rows, the count from UploadListAdapter.openRecords for this screen
        // must drop to zero.
        assertEquals(0, UploadListAdapter.openRecords(disk).count());
        assertFalse(editBar.isShown());
        // After the delete, edit mode ends: the bar hides and the edit button shows its starting
        // label again.
        assertEquals("编辑", ((TextView) disk.findViewById(R.id.tv_edit)).getText().toString());

        // Back from the transfer list shows the file list again. The uploaded file is then deleted
        // on the backend, so it does not stay behind for the other tests sharing the server.
        disk.onBackPressed();
        assertTrue(list.isShown());
        delete("课堂笔记.txt");
    }
}
