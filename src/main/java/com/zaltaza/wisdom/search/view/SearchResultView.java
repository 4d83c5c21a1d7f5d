/*
 * Callback interface a presenter uses to show search results, a search tip, a search error, and a
 * preview URL or preview error.
 */
package com.zaltaza.wisdom.search.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.search.model.SearchResultInfo;

/**
 * 包名：com.zaltaza.wisdom.search.view
 * 描述：搜索结果界面view
 */
public interface SearchResultView extends BaseView {
    void showSearchResult(SearchResultInfo info);

    void showSearchTip(String tip);

    void showSearchError(String tip);

    /**
     * Preview has its own success and error callbacks, apart from the search result callbacks.
     */
    void showPreviewUrl(String url);

    void showPreviewError(String msg);
}
