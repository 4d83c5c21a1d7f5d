/*
 * Carries a single search term, readable through its getter only; this class has no setter.
 */
package com.zaltaza.wisdom.search.model;

/**
 * 热门搜索词
 */
public class HotSearchInfo {
    private String searchTerm;

    public String getSearchTerm() {
        return searchTerm;
    }
}
