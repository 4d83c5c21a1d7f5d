/*
 * Drives the resource platform screen under Robolectric against the TestBackend fake server,
 * signed in as the teacher. open writes the grade and course preferences, builds the activity and
 * then finds the topic and resource lists by the class of the fragment that holds them. The tests
 * wait with until until both adapters hold data, then read and click rows through Rows. filter
 * goes through the filter button, the FilterActivity that it starts, the tag taps and the confirm
 * tap, and the platform then reloads from the changed preferences. open reassigns every field, so
 * the helpers always act on the latest screen.
 */
package com.zaltaza.wisdom.resource;

import static com.zaltaza.wisdom.TestBackend.signIn;
import static com.zaltaza.wisdom.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.resource.activity.FilterActivity;
import com.zaltaza.wisdom.resource.activity.ResourceDetailActivity;
import com.zaltaza.wisdom.resource.activity.ResourceListActivity;
import com.zaltaza.wisdom.resource.fragment.ResourceSortFragment;
import com.zaltaza.wisdom.resource.fragment.ResourceSubjectFragment;
import com.zaltaza.wisdom.search.activity.SearchActivity;
import com.zaltaza.wisdom.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResourceDataActivityTest {

    /**
     * Set only by open, so every helper and assertion that reads these fields needs open to have
     * been called first.
     */
    private ResourceDataActivity platform;
    private RecyclerView topics;
    private RecyclerView resources;

    @Before
    public void setUp() {
        TestBackend.setUp();
        // Runs after TestBackend.setUp, so every test starts from the reset backend with the
        // teacher signed in.
        signIn("teacher");
    }

    /** Opens the platform with the grade and course login saves for the teacher. */
    private void open(String courseId) {
        Context c = BaseApplication.getContext();
        // The preferences are written before the activity is built on the line after them, because
        // the label that filterText reads comes from them: grade name plus course name gives the
        // expected filter text in the first test.
        SPUtils.put(c, "gradeId", "3");
        SPUtils.put(c, "gradeName", "三年级");
        SPUtils.put(c, "courseId", courseId);
        SPUtils.put(c, "courseName", "语文");
        platform = Robolectric.buildActivity(ResourceDataActivity.class).setup().get();
        // Looked up after setup() so that the fragments are attached and have views; list throws
        // if no fragment of that class exists.
        topics = list(ResourceSubjectFragment.class);
        resources = list(ResourceSortFragment.class);
    }

    private static boolean loaded(RecyclerView list) {
        // Checks the adapter's data list, not its row count, so a footer or an empty-data view
        // does not count as loaded; the empty-course test depends on this when it asserts false
        // while a row is still shown.
        return !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty();
    }

    private RecyclerView list(Class<? extends Fragment> tab) {
        // Returns the recyclerView of the first fragment of the given class; the fragment's view
        // must already exist, because getView is dereferenced without a check.
        for (Fragment f : platform.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return (RecyclerView) f.getView().findViewById(R.id.recyclerView);
            }
        }
        // The message is the fragment class name, so a failure shows which tab could not be found.
        throw new AssertionError(tab.getName());
    }

    private static String first(RecyclerView list) {
        // Text of the first view in the first shown row; this fails if the list shows no rows.
        return Rows.of(list).get(0).get(0);
    }

    private String filterText() {
        return ((TextView) platform.findViewById(R.id.tv_filter)).getText().toString();
    }

    /** Opens the filter from the platform, taps the tags and confirms. */
    private void filter(String... tags) {
        // The click has to start FilterActivity; nextStarted takes that intent, and the filter is
        // then built from it as a separate activity.
        platform.findViewById(R.id.ll_filter).performClick();
        Intent next = TestBackend.nextStarted();
        assertEquals(FilterActivity.class.getName(), next.getComponent().getClassName());
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, next).setup().get();
        View root = filter.getWindow().getDecorView();
        // Waits until the grade option text appears, so the tags are loaded before they are
        // tapped.
        until(() -> TestBackend.texts(root).contains("三年级"));
        for (String tag : tags) {
            // Tags are tapped in the order given, and then the confirm button is tapped; the
            // filter must finish itself after confirming.
            TestBackend.click(root, tag);
        }
        TestBackend.click(root, "确定");
        assertTrue(filter.isFinishing());
    }

    @Test
    public void platformListsTopicsAndResourcesOfTheSavedGradeAndCourse() {
        open("k1");
        until(() -> loaded(topics) && loaded(resources));
        assertEquals("三年级语文", filterText());
        // Each topic row shows its name, then the grade and course with a resource count.
        assertEquals(Arrays.asList("古诗专题", "三年级语文 · 3个资源"), Rows.of(topics).get(0));
        assertEquals(Arrays.asList("阅读专题", "三年级语文 · 3个资源"), Rows.of(topics).get(1));
        List<List<String>> rows = Rows.of(resources);
        // The eight rows include the end-of-list footer at index 7, which is checked separately
        // below.
        assertEquals(8, rows.size());
        assertEquals("看图写话范文", rows.get(0).get(0));
        assertEquals(Arrays.asList("没有更多数据"), rows.get(7));

        Rows.click(resources, "静夜思朗读");
        Intent detail = TestBackend.nextStarted();
        assertEquals(ResourceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default of 0 makes a missing extra fail this check as well.
        assertEquals(101, detail.getIntExtra("resourceId", 0));

        Rows.click(topics, "阅读专题");
        Intent next = TestBackend.nextStarted();
        // The topic's id travels as a string extra, unlike the integer resourceId.
        assertEquals("t2", next.getStringExtra("subjectId"));
        ResourceListActivity topic = Robolectric.buildActivity(ResourceListActivity.class, next).setup().get();
        RecyclerView list = (RecyclerView) topic.findViewById(R.id.recyclerView);
        // Waits for more than one item, so a list that still holds a single item does not pass.
        until(() -> list.getAdapter().getItemCount() > 1);
        assertEquals("阅读专题", ((TextView) topic.findViewById(R.id.tv_title)).getText().toString());
        // Compares the first three rows together, so a check on the display order covers all of
        // them at once.
        assertEquals(Arrays.asList("课外阅读书目", "阅读理解训练二", "阅读理解训练一"),
                Arrays.asList(first(list), Rows.of(list).get(1).get(0), Rows.of(list).get(2).get(0)));
        Rows.click(list, "阅读理解训练一");
        assertEquals(104, TestBackend.nextStarted().getIntExtra("resourceId", 0));

        // The search icon only has to start SearchActivity; its screen is covered by the search
        // tests.
        platform.findViewById(R.id.iv_search).performClick();
        assertEquals(SearchActivity.class.getName(), TestBackend.nextStarted().getComponent().getClassName());
    }

    @Test
    public void filterChangesGradeAndCourseAndThePlatformReloads() {
        open("k1");
        until(() -> loaded(topics) && loaded(resources));
        // The named endpoint fails only inside this block; the filter change must still be saved
        // even though a failure toast appears.
        TestBackend.failing("api/openApi/schoolInfoApi/SchoolInfo", () -> {
            filter("数学");
            until(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        });
        // The new course id is persisted and the label is rebuilt from the new course name.
        assertEquals("k2", SPUtils.get(platform, "courseId", ""));
        assertEquals("三年级数学", filterText());
        // Both lists reload for the new course, which has exactly one topic.
        until(() -> "口算专题".equals(first(topics)) && "应用题专项练习".equals(first(resources)));
        assertEquals(1, Rows.of(topics).size());

        filter("全部");
        // The default is "x" and not "", so the check tells an empty stored grade (the all-grades
        // choice) apart from a missing key.
        assertEquals("", SPUtils.get(platform, "gradeId", "x"));
        assertEquals("全部", filterText());
        // With no grade set, the lists widen to three topics and thirteen resource rows.
        until(() -> Rows.of(topics).size() == 3 && Rows.of(resources).size() == 13);
        assertEquals("应用题专项练习", first(resources));
    }

    @Test
    public void courseWithoutResourcesShowsTheEmptyViews() throws InterruptedException {
        // The server's call count is taken before opening, so waiting for two more calls means
        // both lists have sent their requests.
        int from = TestBackend.server().calls().size();
        open("k9");
        until(() -> TestBackend.server().calls().size() >= from + 2);
        // Nothing visible changes when the replies are empty, so the test runs the main looper
        // about ten times 50 ms to let the replies arrive before it asserts.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(loaded(topics) || loaded(resources));
        // Each list shows a single empty-data row while its adapter data stays empty.
        assertEquals(Arrays.asList(Arrays.asList("暂无数据")), Rows.of(topics));
        assertEquals(Arrays.asList(Arrays.asList("暂无数据")), Rows.of(resources));
    }
}
