/*
 * Robolectric tests of the personal archives screen and of the child picker. open() builds
 * ArchivesActivity, passing findUserId only when it is given, and tab() clicks a tab label and
 * waits until the archives page shows the expected texts. shownRecycler() finds the RecyclerView
 * that is actually visible inside the page, so the tests can tap its rows. The tests cover one's
 * own archives, a parent opening a child's archives, an unknown user, and the picker that fills a
 * child's id into a web URL.
 */
package com.zaltaza.wisdom.mine;

import static com.zaltaza.wisdom.TestBackend.signIn;
import static com.zaltaza.wisdom.TestBackend.texts;
import static com.zaltaza.wisdom.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.application.activity.BackWebActivity;
import com.zaltaza.wisdom.application.activity.ImgPreviewActivity;
import com.zaltaza.wisdom.mine.activity.ArchivesActivity;
import com.zaltaza.wisdom.mine.activity.StudentFileListActivity;
import com.zaltaza.wisdom.mine.model.RoleInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each test signs in through TestBackend and reads the archives screen's texts after its answers
 * arrive.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchivesActivityTest {

    @Before
    public void setUp() {
        TestBackend.setUp();
    }

    private static ArchivesActivity open(String findUserId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArchivesActivity.class);
        // Without findUserId the screen shows the signed-in user's own archives.
        if (findUserId != null) {
            intent.putExtra("findUserId", findUserId);
        }
        return Robolectric.buildActivity(ArchivesActivity.class, intent).setup().get();
    }

    /** Opens a tab and waits until its shown texts include all of expected. */
    private static View tab(ArchivesActivity archives, String name, String... expected) {
        View page = archives.findViewById(R.id.fl_archives);
        // The tab is chosen by the text of its label inside ll_tabs.
        TestBackend.click(archives.findViewById(R.id.ll_tabs), name);
        // Waits until every expected text is shown, since a tab fills in only after its request
        // answers.
        until(() -> texts(page).containsAll(Arrays.asList(expected)));
        return page;
    }

    @Test
    public void ownArchivesShowEachSection() {
        signIn("teacher");
        ArchivesActivity archives = open(null);
        // The page counts as loaded once some text contains the name line, which is part of a
        // longer info text.
        until(() -> texts(archives.findViewById(R.id.fl_archives)).stream().anyMatch(t -> t.contains("姓名：王老师")));
        String info = ((TextView) archives.findViewById(R.id.tv_info)).getText().toString();
        assertTrue(info.contains("角色：教师") && info.contains("职务：班主任") && info.contains("手机：13800000001"));
        // The children section is not shown for a teacher, and it is shown for a parent.
        assertFalse(archives.findViewById(R.id.tv_children).isShown());
        tab(archives, "履历", "实验小学", "2010-09 至 今", "第二小学", "2002-09 至 2010-07");
        List<String> rewards = texts(tab(archives, "奖惩", "区优秀教师", "奖励 · 区教育局"));
        assertFalse(rewards.contains("三好学生"));
        tab(archives, "体检", "健康", "身高 165cm  体重 55kg  视力 4.9");
        tab(archives, "教育", "北京师范大学", "汉语言文学 · 本科");
        tab(archives, "职称", "一级教师", "高级教师", "2019-12");
        RecyclerView titles = shownRecycler(archives.findViewById(R.id.fl_archives));
        // Tapping the second title passes its index, 1, to the preview together with every title
        // image URL in order.
        titles.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImgPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("KEY_POSITION", -1));
        assertEquals(Arrays.asList("https://res.example/titles/ti1.jpg", "https://res.example/titles/ti2.jpg"),
                preview.getStringArrayListExtra("KEY_IMAGES"));
    }

    @Test
    public void parentSeesChildAndOpensTheChildsArchives() {
        signIn("parent");
        ArchivesActivity archives = open(null);
        until(() -> texts(archives.findViewById(R.id.fl_archives)).contains("李小明"));
        assertTrue(archives.findViewById(R.id.tv_children).isShown());
        RecyclerView children = shownRecycler(archives.findViewById(R.id.fl_archives));
        // Tapping the child's row opens the same archives screen again with the child's user id.
        children.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent child = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArchivesActivity.class.getName(), child.getComponent().getClassName());
        assertEquals("u3", child.getStringExtra("findUserId"));

        ArchivesActivity childArchives = Robolectric.buildActivity(ArchivesActivity.class, child).setup().get();
        until(() -> ((TextView) childArchives.findViewById(R.id.tv_info)).getText().toString().contains("姓名：李小明"));
        List<String> rewards = texts(tab(childArchives, "奖惩", "三好学生"));
        assertFalse(rewards.contains("区优秀教师"));
        tab(childArchives, "教育", "2022-09 至 今");
        // The child has no career or title entries, so both tabs show the empty view.
        tab(childArchives, "履历", "暂无数据");
        tab(childArchives, "职称", "暂无数据");
    }

    @Test
    public void unknownUserShowsTheFailure() {
        signIn("teacher");
        ArchivesActivity archives = open("nobody");
        // An unknown id makes the first load fail with the server's message as a toast.
        until(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The toast is reset so the next two checks can tell which tab raises it again.
        ShadowToast.reset();
        tab(archives, "奖惩", "暂无数据");
        // The rewards tab shows its empty view without a new toast, while the education tab below
        // raises the message again.
        assertNull(ShadowToast.getTextOfLatestToast());
        tab(archives, "教育", "暂无数据");
        until(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void parentPicksWhichChildAnAppOpensFor() {
        signIn("parent");
        ArrayList<RoleInfo.StudentMapListEntity> children = new ArrayList<>();
        // Gson reads these lenient JSON strings with single quotes and unquoted names.
        for (String json : new String[]{"{studentId:'u3',studentName:'李小明'}", "{studentId:'u9',studentName:'李小红'}"}) {
            children.add(new Gson().fromJson(json, RoleInfo.StudentMapListEntity.class));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentFileListActivity.class)
                .putParcelableArrayListExtra("studentList", children).putExtra("come", "application")
                .putExtra("url", "https://app.example/archive?studentId=%");
        StudentFileListActivity picker = Robolectric.buildActivity(StudentFileListActivity.class, intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        assertTrue(texts(list).containsAll(Arrays.asList("李小明", "李小红")));
        // Position 1 is the second child, so the resulting URL ends in u9.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BackWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://app.example/archive?studentId=u9", web.getStringExtra("url"));
    }

    /**
     * Depth-first search for the first RecyclerView that is shown. isShown() also needs every
     * ancestor to be visible, so lists in hidden pages are skipped.
     */
    private static RecyclerView shownRecycler(View root) {
        if (root instanceof RecyclerView && root.isShown()) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = shownRecycler(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
