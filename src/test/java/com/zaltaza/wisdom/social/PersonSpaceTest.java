/*
 * Tests another user's personal space from a parent's view. The intent names the user through
 * "findUserId", and tab finds each tab's list by the class of its fragment. After the profile
 * header loads, the test checks one expected row per tab and then toggles a resource's collected
 * state on the resources tab. Each toggle is checked both in the server's collections table and on
 * the row's action label. The finally block removes any leftover collection row, so a failure in
 * the middle does not leave one behind.
 */
package com.zaltaza.wisdom.social;

import static com.zaltaza.wisdom.TestBackend.server;
import static com.zaltaza.wisdom.TestBackend.signIn;
import static com.zaltaza.wisdom.TestBackend.until;
import static com.zaltaza.wisdom.social.SocialSteps.click;
import static com.zaltaza.wisdom.social.SocialSteps.list;
import static com.zaltaza.wisdom.social.SocialSteps.row;
import static com.zaltaza.wisdom.social.SocialSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.mine.fragment.TitleInfoFragment;
import com.zaltaza.wisdom.social.activity.PersonSpaceActivity;
import com.zaltaza.wisdom.social.fragment.CommonFollowFragment;
import com.zaltaza.wisdom.social.fragment.ContactResourceFragment;
import com.zaltaza.wisdom.social.fragment.ContactZoneFragment;
import com.zaltaza.wisdom.social.fragment.TalkFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersonSpaceTest {

    @Before
    public void setUp() {
        TestBackend.setUp();
    }

    private static RecyclerView tab(PersonSpaceActivity space, Class<? extends Fragment> kind) {
        // Returns the list of the first fragment of that class; fragment.getView() must already
        // exist at this point.
        for (Fragment fragment : space.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) {
                return list(fragment.getView());
            }
        }
        // The message names the tab class, so a missing tab is easy to spot.
        throw new AssertionError("no tab " + kind.getSimpleName());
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

    @Test
    public void showsSomeonesProfileTalksResourcesCirclesAndCommonFollowsAndCollectsAResource() {
        signIn("parent");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonSpaceActivity.class).putExtra("findUserId", "u1");
        PersonSpaceActivity space = Robolectric.buildActivity(PersonSpaceActivity.class, intent).setup().get();
        TextView info = space.findViewById(R.id.tv_info);
        // Only the name and role prefix is checked; the rest of the info line is not pinned.
        until(() -> info.getText().toString().startsWith("王老师（教师） "));
        assertEquals("王老师", ((TextView) space.findViewById(R.id.title_bar_text)).getText().toString());
        row(tab(space, TitleInfoFragment.class), "一级教师");
        row(tab(space, TalkFragment.class), "春天来了，带孩子们观察柳树发芽。");
        row(tab(space, ContactZoneFragment.class), "语文教研圈（2人）");
        // The circle row offers the join action.
        assertTrue(texts(tab(space, ContactZoneFragment.class)).contains("加入"));
        row(tab(space, CommonFollowFragment.class), "赵老师");

        RecyclerView resources = tab(space, ContactResourceFragment.class);
        try {
            click(resources, "应用题专项练习", R.id.tv_action);
            // u2 is the user id that this test expects for the signed-in parent; both the server
            // row and the "取消收藏" label have to change before the test goes on.
            until(() -> collected("u2", "112") && texts(resources).contains("取消收藏"));
            click(resources, "应用题专项练习", R.id.tv_action);
            until(() -> !collected("u2", "112") && !texts(resources).contains("取消收藏"));
        } finally {
            // Walks backwards so that removing index i only shifts entries that have already been
            // checked; going forwards would skip the entry that moves into slot i.
            for (int i = server().table("collections").size() - 1; i >= 0; i--) {
                JsonObject row = server().table("collections").get(i).getAsJsonObject();
                if ("u2".equals(row.get("userId").getAsString()) && "112".equals(row.get("resourceId").getAsString())) {
                    server().table("collections").remove(i);
                }
            }
        }
    }
}
