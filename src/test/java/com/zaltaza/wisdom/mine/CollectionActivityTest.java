/*
 * Tests the favourites screen by writing rows straight into the server's collections table and
 * reading them back. The main test seeds twelve favourites for user u3, checks that the first page
 * holds ten and that scrolling to the end loads the other two. It then checks that a row opens the
 * resource detail and that the row's cancel button removes only that favourite. The finally block
 * deletes exactly the seeded rows. A second test shows the empty view for an account with no
 * favourites.
 */
package com.zaltaza.wisdom.mine;

import static com.zaltaza.wisdom.TestBackend.nextStarted;
import static com.zaltaza.wisdom.TestBackend.server;
import static com.zaltaza.wisdom.TestBackend.signIn;
import static com.zaltaza.wisdom.TestBackend.texts;
import static com.zaltaza.wisdom.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.mine.activity.CollectionActivity;
import com.zaltaza.wisdom.resource.activity.ResourceDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    @Before
    public void setUp() {
        TestBackend.setUp();
    }

    /**
     * Appends one favourite row; every seeded row gets the same createTime.
     */
    private static void collect(String userId, String resourceId) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("resourceId", resourceId);
        row.addProperty("createTime", "2024-05-01 08:00");
        server().table("collections").add(row);
    }

    /**
     * Scans the collections table for a row that matches both ids; returns false for an empty
     * table or no match.
     */
    private static boolean collected(String userId, String resourceId) {
        for (JsonElement e : server().table("collections")) {
            JsonObject c = e.getAsJsonObject();
            if (userId.equals(c.get("userId").getAsString()) && resourceId.equals(c.get("resourceId").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void favouritesArePagedOpenAndUncollectRemovesOne() {
        signIn("student");
        // Twelve favourites, ids 101 to 112, which is more than one page of ten.
        for (int id = 101; id <= 112; id++) {
            collect("u3", String.valueOf(id));
        }
        try {
            CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            until(() -> list.getAdapter().getItemCount() >= 10);
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
            // Exactly ten before scrolling shows that only the first page has loaded.
            assertEquals(10, adapter.getData().size());
            // Scrolling to the last item triggers the next page, so the data grows to 12 (10 + 2).
            list.scrollToPosition(adapter.getItemCount() - 1);
            until(() -> adapter.getData().size() == 12);
            list.scrollToPosition(0);
            until(() -> texts(list).containsAll(Arrays.asList("应用题专项练习", "图形的认识")));
            // The top row is resource 112, the last one seeded, as the intent extra checked below
            // confirms.
            View row = list.getChildAt(0);
            assertTrue(texts(row).contains("应用题专项练习"));
            row.performClick();
            Intent opened = nextStarted();
            assertEquals(ResourceDetailActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(112, opened.getIntExtra("resourceId", 0));
            // Cancelling the top row takes the list from 12 to 11; only 112 leaves the table and
            // 111 stays.
            row.findViewById(R.id.tv_cancel).performClick();
            until(() -> !texts(list).contains("应用题专项练习"));
            assertEquals(11, adapter.getData().size());
            assertFalse(collected("u3", "112"));
            assertTrue(collected("u3", "111"));
        } finally {
            // Walks backwards so that removing index i does not shift rows still to be visited;
            // only u3's rows with ids 101 to 112 are deleted.
            for (int i = server().table("collections").size() - 1; i >= 0; i--) {
                JsonObject c = server().table("collections").get(i).getAsJsonObject();
                int id = Integer.parseInt(c.get("resourceId").getAsString());
                if ("u3".equals(c.get("userId").getAsString()) && id >= 101 && id <= 112) {
                    server().table("collections").remove(i);
                }
            }
        }
    }

    @Test
    public void noFavouritesShowTheEmptyView() {
        // This account has no favourites, so the empty view's text appears inside the
        // RecyclerView.
        signIn("newteacher");
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        until(() -> texts(activity.findViewById(R.id.recyclerView)).contains("暂无数据"));
    }
}
