/*
 * Search screen: on start it asks HotSearchPresenter for hot terms and lays out saved history as
 * tappable tags, and the presenter later calls showHotSearch to fill the hot-tag row. Pressing
 * Enter in the box, tapping the search icon, or tapping any tag all lead to doSearch, which opens
 * SearchResultActivity with the keyword under the extra "key" and then stores it in
 * SearchPreferences. onResume rebuilds the history row from that store. A header button toggles
 * the hot-tag row, and hotHidden tracks its state.
 */
package com.zaltaza.wisdom.search.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.search.model.HotSearchInfo;
import com.zaltaza.wisdom.search.presenter.HotSearchPresenter;
import com.zaltaza.wisdom.search.utils.SearchPreferences;
import com.zaltaza.wisdom.search.utils.ZFlowLayout;
import com.zaltaza.wisdom.search.view.HotSearchView;
import com.zaltaza.wisdom.utils.KeyboardUtils;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<HotSearchPresenter, HotSearchView> implements HotSearchView {
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.auto_search)
    AutoCompleteTextView autoSearch;
    @BindView(R.id.search_history)
    ZFlowLayout searchHistory;
    @BindView(R.id.search_hot)
    ZFlowLayout searchHot;
    @BindView(R.id.clearHistory)
    ImageView clearHistory;
    @BindView(R.id.search_tv_cancel)
    TextView searchTvCancel;
    @BindView(R.id.hideSearch)
    ImageView hideSearch;
    @BindView(R.id.search_icon)
    ImageView searchIcon;
    private SearchPreferences historyStore;
    private String lastKeyword;
    /**
     * 0 while the hot-tag row is visible, 1 while it is hidden; only the hideSearch click changes
     * it.
     */
    private int hotHidden = 0;
    /**
     * Read from SPUtils in initView with "" as the default, so with no stored id the requests send
     * an empty userId.
     */
    private String userId;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_search_resourcelibrary;
    }

    @Override
    public void initView() {
        userId = (String) SPUtils.get(mContext, "userId", "");
        historyStore = SearchPreferences.getInstance(mContext);
        // The result comes back through the HotSearchView callback showHotSearch, so the hot row
        // stays empty until then.
        mPresenter.getHotSearchInfo(TokenUtils.getToken(), userId);
        fillHistory();
        String[] history = historyStore.getHistory(this.mContext);
        // The box's drop-down suggestions come from the same stored history that is shown as tags.
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(this.mContext, R.layout.item_search_tv, history);
        autoSearch.setAdapter(adapter);
        autoSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int keywordLen = s.length();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        autoSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Searches only on the key-down of Enter and consumes it by returning true. Other
                // keys, and the Enter key-up, return false so the text box handles them as usual.
                if (keyCode==KeyEvent.KEYCODE_ENTER && event.getAction()==KeyEvent.ACTION_DOWN){
                    doSearch();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The factory's create builds a new HotSearchPresenter with no arguments on each call.
     */
    @NonNull
    @Override
    protected PresenterFactory<HotSearchPresenter> getPresenterFactory() {
        return new PresenterFactory<HotSearchPresenter>() {
            @NonNull
            @Override
            public HotSearchPresenter create() {
                return new HotSearchPresenter();
            }
        };
    }

    /**
     * Rebuilds the hot row from scratch, calling removeAllViews first so repeated calls don't
     * stack duplicate tags. Each tag is inflated from item_search, and all tags share one params
     * object with 10 px margins on every side. Tapping a tag puts its text in the box and runs
     * doSearch, which also adds it to history.
     */
    private void fillHotTags(final String[] tags) {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 10, 10, 10);
        searchHot.removeAllViews();
        for (int i = 0; i < tags.length; i++) {
            View view = this.getLayoutInflater().inflate(R.layout.item_search, null);
            TextView tv = view.findViewById(R.id.search_tv_content);
            tv.setText(tags[i]);
            tv.setBackgroundResource(R.drawable.search_textview_bg);
            searchHot.addView(view, layoutParams);
            // A per-iteration copy of the index that the click listener captures and uses to read
            // tags[index] when tapped.
            final int index = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    autoSearch.setText(tags[index]);
                    doSearch();
                }
            });
        }

    }

    /**
     * Same layout as fillHotTags, but fed from stored history. The row is cleared first, so after
     * clearHistory it ends up empty.
     */
    private void fillHistory() {
        final String[] history = historyStore.getHistory(this.mContext);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 10, 10, 10);
        searchHistory.removeAllViews();

        for (int i = 0; i < history.length; i++) {
            // The loop ends at the first null or empty entry, so entries after it are not shown.
            if(isEmpty(history[i])){
                return;
            }
            View view = this.getLayoutInflater().inflate(R.layout.item_search, null);
            TextView tv = view.findViewById(R.id.search_tv_content);
            tv.setText(history[i]);
            tv.setBackgroundResource(R.drawable.search_textview_bg);
            searchHistory.addView(view, layoutParams);
            final int index = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    autoSearch.setText(history[index]);
                    doSearch();
                }
            });
        }


    }

    /**
     * An empty box does nothing. The keyword is saved to history only after the result screen is
     * started, and the history row picks it up when this screen resumes.
     */
    private void doSearch() {
        String keyword = autoSearch.getText().toString();
        if (isEmpty(keyword)){
            return;
        }
        Intent intent = new Intent(mContext, SearchResultActivity.class);
        intent.putExtra("key", keyword);
        this.startActivity(intent);

        if (!isEmpty(autoSearch.getText().toString())) {
            historyStore.saveHistory(this.mContext, autoSearch.getText().toString());
        }
    }

    /**
     * Only null or a zero-length string counts as empty, so a keyword made only of spaces is still
     * searched and saved.
     */
    private boolean isEmpty(String keyword) {
        return keyword == null || "".equals(keyword);
    }

    /**
     * This callback and the three below are empty, so progress, success, failure and error notices
     * from the presenter cause no visible change here.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void loadSuccess() {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void showError(String msg) {

    }



    @OnClick({R.id.search_tv_cancel,R.id.clearHistory,R.id.hideSearch,R.id.search_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clearHistory:
                // Clears the stored history, confirms with a short toast, then refills the row,
                // which is now empty because fillHistory removes the old tags first.
                historyStore.clearHistory(this.mContext);
                ToastUtils.showShort(BaseApplication.getContext(),"已清除历史记录！");
                fillHistory();
                break;
            case R.id.search_tv_cancel:
                // Hides the soft keyboard, if it is showing, before closing the screen.
                if (KeyboardUtils.isSoftShowing(mContext)) {
                    KeyboardUtils.hideKeyboard(llContainer);
                }
                SearchActivity.this.finish();
                break;
            case R.id.hideSearch:
                // When hotHidden is 0, the row is hidden, the icon switches to search_hide and the
                // flag becomes 1. The next tap reverses all three.
                if (hotHidden == 0) {
                    searchHot.setVisibility(View.GONE);
                    hideSearch.setImageDrawable(getResources().getDrawable(R.mipmap.search_hide));
                    hotHidden = 1;
                } else {
                    searchHot.setVisibility(View.VISIBLE);
                    hideSearch.setImageDrawable(getResources().getDrawable(R.mipmap.xbzyk_search_hide));
                    hotHidden = 0;
                }
                break;
            case R.id.search_icon:
                this.doSearch();
                break;
            default:
                break;
        }
    }

    /**
     * Copies each entry's search term, in list order, into a String array of the same size for
     * fillHotTags. For example, two entries give an array of length 2, and an empty list just
     * clears the hot row.
     */
    @Override
    public void showHotSearch(List<HotSearchInfo> hotSearchInfos) {
        List<String> hs = new ArrayList<>();
        for (int i = 0;i<hotSearchInfos.size();i++){
            hs.add(hotSearchInfos.get(i).getSearchTerm());
        }
        String[] strings = new String[hotSearchInfos.size()];
        hs.toArray(strings);
        fillHotTags(strings);
    }

    @Override
    protected void onResume() {
        // Android requires a subclass's onResume to call super.onResume.
        super.onResume();
        fillHistory();
    }
}
