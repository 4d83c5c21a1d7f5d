/*
 * Tests the search result screen for a signed-in parent. open builds the activity with a "key"
 * extra and keeps its list. names returns the first text of each shown row, footer or empty-data
 * row included. The tests read and restore entries in the server's resSearches table, which counts
 * searches per term: a count they raise is reset, and a term they add is removed at the end.
 */
package com.zaltaza.wisdom.search;

import static com.zaltaza.wisdom.TestBackend.server;
import static com.zaltaza.wisdom.TestBackend.signIn;
import static com.zaltaza.wisdom.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.application.activity.BackWebActivity;
import com.zaltaza.wisdom.resource.Rows;
import com.zaltaza.wisdom.search.activity.SearchResultActivity;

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

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    private SearchResultActivity results;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestBackend.setUp();
        signIn("parent");
    }

    private void open(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class);
        intent.putExtra("key", key);
        results = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        list = (RecyclerView) results.findViewById(R.id.recyclerView);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (List<String> row : Rows.of(list)) {
            names.add(row.get(0));
        }
        return names;
    }

    @Test
    public void resultsForTheKeySortAndOpenTheirPreview() {
        // The count is read before the screen opens, because opening a search should raise it by
        // exactly one.
        int count = server().find("resSearches", "searchTerm", "口算").get("count").getAsInt();
        open("口算");
        until(() -> list.getAdapter().getItemCount() > 1);
        assertEquals("口算", ((TextView) results.findViewById(R.id.tv_key)).getText().toString());
        // The default order puts the addition drill first; the footer row is part of the names.
        assertEquals(Arrays.asList("两位数加法口算", "口算天天练", "没有更多数据"), names());
        assertEquals(count + 1, server().find("resSearches", "searchTerm", "口算").get("count").getAsInt());

        // The sort button shows a popup; checking the newest-first option reorders the list and
        // closes the popup.
        results.findViewById(R.id.tv_sort).performClick();
        PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((RadioButton) sort.getContentView().findViewById(R.id.rb_newest)).setChecked(true);
        until(() -> names().get(0).equals("口算天天练"));
        assertEquals(false, sort.isShowing());

        Rows.click(list, "两位数加法口算");
        Intent web = TestBackend.nextStarted();
        assertEquals(BackWebActivity.class.getName(), web.getComponent().getClassName());
        // Tapping a result opens its preview file link as the "url" extra of the web screen.
        assertEquals("https://res.example/preview/108.pdf", web.getStringExtra("url"));
        // Puts the count back to its starting value so the increment does not carry into other
        // tests.
        server().find("resSearches", "searchTerm", "口算").addProperty("count", count);
    }

    @Test
    public void noMatchShowsTheEmptyViewAndABlankKeyTheBackendMessage() {
        open("没有这个词");
        // A term with no matches shows only the empty-data row.
        until(() -> names().equals(Arrays.asList("暂无数据")));
        // A blank key shows the message from the backend as a toast, and the list stays on the
        // empty-data row.
        open("  ");
        until(() -> "请输入搜索内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("暂无数据"), names());
        // Removes the entry that searching for the unmatched term added.
        server().table("resSearches").remove(server().find("resSearches", "searchTerm", "没有这个词"));
    }
}
