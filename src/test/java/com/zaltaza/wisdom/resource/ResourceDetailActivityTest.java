/*
 * Tests the resource detail screen for a signed-in student. open builds the activity from an
 * intent that carries resourceId and keeps it in detail, which text and tap then read. tap runs
 * the main looper after the click so that the handlers' posted work finishes. The tests check the
 * fake server's tables and undo the changes they make there, the added comment and the favourite.
 */
package com.zaltaza.wisdom.resource;

import static com.zaltaza.wisdom.TestBackend.server;
import static com.zaltaza.wisdom.TestBackend.signIn;
import static com.zaltaza.wisdom.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.application.activity.BackWebActivity;
import com.zaltaza.wisdom.resource.activity.ResourceDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ResourceDetailActivityTest {

    private ResourceDetailActivity detail;

    @Before
    public void setUp() {
        TestBackend.setUp();
        signIn("student");
    }

    private ResourceDetailActivity open(int resourceId) {
        // Each call rebuilds the screen and replaces detail; the second open(101) checks that the
        // favourite state comes back from the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResourceDetailActivity.class);
        intent.putExtra("resourceId", resourceId);
        detail = Robolectric.buildActivity(ResourceDetailActivity.class, intent).setup().get();
        return detail;
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        detail.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheResourceItsCommentsAndFavouriteAndStoresChanges() {
        open(101);
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.recyclerView);
        // Waits until the collect label, at least one comment and the name are all present.
        until(() -> "收藏".equals(text(R.id.tv_collect)) && comments.getAdapter().getItemCount() > 0
                && text(R.id.tv_name).length() > 0);
        assertEquals("静夜思朗读", text(R.id.tv_name));
        // Only the prefix is checked; the view count that follows is not pinned.
        assertTrue(text(R.id.tv_info).startsWith("三年级语文  王老师  2024-03-01 09:00  浏览 "));
        assertEquals("静夜思朗读，适用于三年级语文。", text(R.id.tv_summary));
        assertEquals(Arrays.asList("李家长", "朗读很标准，孩子很喜欢。", "2024-03-10 20:00"), Rows.of(comments).get(0));

        ((TextView) detail.findViewById(R.id.et_comment)).setText("  ");
        tap(R.id.tv_send);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((TextView) detail.findViewById(R.id.et_comment)).setText("读了三遍");
        tap(R.id.tv_send);
        // The new comment appears as the first row, and the input box is cleared afterwards.
        until(() -> Rows.of(comments).size() == 2);
        assertEquals(Arrays.asList("李小明", "读了三遍"), Rows.of(comments).get(0).subList(0, 2));
        assertEquals("", text(R.id.et_comment));

        tap(R.id.tv_collect);
        until(() -> "已收藏".equals(text(R.id.tv_collect)));
        // u3 is the user id that this test expects for the signed-in student.
        assertTrue(collected("u3", "101"));
        open(101);
        until(() -> "已收藏".equals(text(R.id.tv_collect)));
        tap(R.id.tv_collect);
        until(() -> "收藏".equals(text(R.id.tv_collect)));
        assertFalse(collected("u3", "101"));
        // Removes the comment added above; the favourite was already removed by the second toggle.
        server().table("resComments").remove(server().find("resComments", "content", "读了三遍"));
    }

    @Test
    public void previewOpensTheTranscodedLinkAndAMissingResourceIsReported() {
        open(109);
        until(() -> text(R.id.tv_name).length() > 0);
        tap(R.id.tv_preview);
        Intent web = TestBackend.nextStarted();
        assertEquals(BackWebActivity.class.getName(), web.getComponent().getClassName());
        // Preview opens the web screen with the resource's file link as the "url" extra.
        assertEquals("https://res.example/files/109.mp4", web.getStringExtra("url"));

        open(999);
        // An unknown id gives a toast and leaves the name empty.
        until(() -> "资源不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(R.id.tv_name));
    }

    private static boolean collected(String userId, String resourceId) {
        // Scans the collections table and returns true at the first row that matches both the user
        // and the resource id.
        for (JsonElement e : server().table("collections")) {
            if (userId.equals(e.getAsJsonObject().get("userId").getAsString())
                    && resourceId.equals(e.getAsJsonObject().get("resourceId").getAsString())) {
                return true;
            }
        }
        return false;
    }
}
