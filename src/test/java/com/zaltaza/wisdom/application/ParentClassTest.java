/*
 * Robolectric tests for the parent-class list, detail, sign-up result and screenshot-saving
 * screens, all run against TestBackend. The first test follows a parent from a listed class to its
 * detail page and signs up. It then checks the record written to the server's trainSignUps table
 * and the result screen, and reopens the detail to see the signed state. A finally block deletes
 * that record again. The other tests cover refusals (module closed, another organization,
 * non-parent) and the result screen's text and picture saving, which depends on the storage
 * permission.
 */
package com.zaltaza.wisdom.application;

import static com.zaltaza.wisdom.TestBackend.server;
import static com.zaltaza.wisdom.TestBackend.signIn;
import static com.zaltaza.wisdom.TestBackend.texts;
import static com.zaltaza.wisdom.TestBackend.until;
import static com.zaltaza.wisdom.application.Views.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.application.activity.ParentClassActivity;
import com.zaltaza.wisdom.application.activity.ParentClassDetailActivity;
import com.zaltaza.wisdom.application.activity.ParentClassSignResultActivity;
import com.zaltaza.wisdom.application.model.ParentClassEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ParentClassTest {

    @Before
    public void setUp() {
        TestBackend.setUp();
    }

    /**
     * Builds a fresh detail screen for an intent. The sign-up test calls it twice with the same
     * intent to see the state before and after signing.
     */
    private static ParentClassDetailActivity detail(Intent intent) {
        return Robolectric.buildActivity(ParentClassDetailActivity.class, intent).setup().get();
    }

    @Test
    public void parentOpensAClassSignsUpAndSeesItSigned() {
        signIn("parent");
        ParentClassActivity list = Robolectric.buildActivity(ParentClassActivity.class).setup().get();
        View rows = list.findViewById(R.id.recyclerView);
        until(() -> texts(rows).contains("孩子的情绪管理"));
        assertTrue(texts(rows).contains("如何陪伴孩子阅读"));
        // A class that must not be offered to this parent is checked to be absent from the loaded
        // rows.
        assertFalse(texts(rows).contains("他校课堂"));
        Views.tapRow(rows, "孩子的情绪管理");
        Intent open = started();
        // Tapping a row passes the class id as the "trainId" extra, here tr2.
        assertEquals("tr2", open.getStringExtra("trainId"));

        ParentClassDetailActivity detail = detail(open);
        Button signUp = detail.findViewById(R.id.btn_signUp);
        View page = detail.getWindow().getDecorView();
        // An enabled button with the sign-up label means the detail has loaded and the child is
        // not yet signed up.
        until(() -> signUp.isEnabled() && "立即报名".contentEquals(signUp.getText()));
        assertTrue(texts(page).containsAll(java.util.Arrays.asList("孩子的情绪管理", "讲师：刘老师", "地点：三楼多功能室",
                "报名学生：三年级-三年级一班-李小明")));
        // The sign-up changes the shared server table, so the cleanup below runs even when an
        // assertion fails.
        try {
            signUp.performClick();
            until(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
            // The stored sign-up links class tr2 to the signed-in parent u2 and the parent's child
            // u3.
            JsonObject sign = server().find("trainSignUps", "trainId", "tr2");
            assertEquals("u2", sign.get("userId").getAsString());
            assertEquals("u3", sign.get("studentId").getAsString());
            Intent result = started();
            assertEquals(ParentClassSignResultActivity.class.getName(), result.getComponent().getClassName());
            ParentClassEntity.RowsBean entity = result.getParcelableExtra(ParentClassSignResultActivity.ENTITY_KEY);
            assertEquals("李小明", entity.getStudentName());

            // A second detail screen for the same class now reads as already signed. Its click
            // opens the result screen instead of signing up again.
            Button again = detail(open).findViewById(R.id.btn_signUp);
            until(() -> "已报名，查看报名凭证".contentEquals(again.getText()));
            shadowOf(Looper.getMainLooper()).idle();
            again.performClick();
            assertEquals(ParentClassSignResultActivity.class.getName(), started().getComponent().getClassName());
        } finally {
            // Iterates over a deep copy because removing elements from the live JsonArray while
            // iterating it would disturb the iteration.
            for (JsonElement s : server().table("trainSignUps").deepCopy()) {
                if ("tr2".equals(s.getAsJsonObject().get("trainId").getAsString())) {
                    server().table("trainSignUps").remove(s);
                }
            }
        }
    }

    @Test
    public void closedModuleAndNonParentAreRefused() {
        // signIn returns the live user object, which this test edits below and must restore.
        JsonObject parent = signIn("parent");
        // a state answer without its data counts as closed
        TestBackend.serving("api/openApi/trainMain/getStatus", req -> null, () -> {
            // The status answer is replaced only while the lambda runs, so later screens in this
            // test get the normal status again.
            Robolectric.buildActivity(ParentClassActivity.class).setup();
            until(() -> "家长课堂暂未开放".equals(ShadowToast.getTextOfLatestToast()));
        });
        // Clears the earlier toast so the next wait cannot pass on the first case's message.
        ShadowToast.reset();
        // Switching the parent to organization s0 makes the module report closed and leaves the
        // list showing its empty text. The finally block restores s1 because the user object is
        // shared with later steps.
        parent.addProperty("organizationId", "s0");
        try {
            ParentClassActivity list = Robolectric.buildActivity(ParentClassActivity.class).setup().get();
            until(() -> "家长课堂暂未开放".equals(ShadowToast.getTextOfLatestToast()));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(texts(list.findViewById(R.id.recyclerView)).contains("暂无数据"));
        } finally {
            parent.addProperty("organizationId", "s1");
        }

        // A teacher opening a class detail directly gets the parent-only toast and a disabled
        // sign-up button.
        signIn("teacher");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ParentClassDetailActivity.class).putExtra("trainId", "tr1");
        ParentClassDetailActivity detail = detail(open);
        until(() -> "仅家长可报名".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.findViewById(R.id.btn_signUp).isEnabled());
    }

    @Test
    public void signResultShowsTheSigningAndSavesItsPicture() {
        // The class runs from begin to begin + 5400000 ms, that is 90 minutes.
        long begin = 1716004800000L;
        ParentClassEntity.RowsBean entity = new Gson().fromJson("{\"className\":\"如何陪伴孩子阅读\",\"address\":\"学校报告厅\","
                + "\"attendClassWeek\":\"周六\",\"attendClassBeginTime\":" + begin + ",\"attendClassEndTime\":" + (begin + 5400000)
                + ",\"studentName\":\"李小明\",\"stuGradeName\":\"三年级\",\"stuClassName\":\"三年级一班\"}", ParentClassEntity.RowsBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParentClassSignResultActivity.class)
                .putExtra(ParentClassSignResultActivity.ENTITY_KEY, entity);
        ParentClassSignResultActivity result = Robolectric.buildActivity(ParentClassSignResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected day and times are formatted from the same instants in the default locale,
        // so the assertion does not depend on the machine's time zone.
        String day = new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(new Date(begin));
        String from = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(begin));
        String to = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(begin + 5400000));
        // The header joins grade, class and student name with hyphens and appends 家长, so it
        // addresses the parent.
        assertTrue(texts(result.findViewById(R.id.ll_content)).containsAll(java.util.Arrays.asList(
                "三年级-三年级一班-李小明家长", "如何陪伴孩子阅读", day + "(周六)", from + "～" + to, "学校报告厅")));

        View save = result.findViewById(R.id.iv_save);
        save.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without storage permission, the first tap only requests WRITE_EXTERNAL_STORAGE and the
        // save icon stays visible.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(result).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(save.isShown());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // After the permission is granted, a tap saves the picture, shows the success toast and
        // hides the save icon.
        save.performClick();
        assertEquals("截图保存成功", ShadowToast.getTextOfLatestToast());
        assertFalse(save.isShown());
        // Exactly one non-empty .png must now be in the public Pictures directory.
        File[] shots = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, shots.length);
        assertTrue(shots[0].getName().endsWith(".png") && shots[0].length() > 0);
    }
}
