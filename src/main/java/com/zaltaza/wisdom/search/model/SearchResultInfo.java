/*
 * Wraps one page of resource search results as a list of NewResource rows. The list is exposed
 * through a getter only and stays null until something fills the field.
 */
package com.zaltaza.wisdom.search.model;

import com.zaltaza.wisdom.resource.model.NewResource;

import java.util.List;

/**
 * 资源搜索结果（分页）
 */
public class SearchResultInfo {
    private List<NewResource> rows;

    public List<NewResource> getRows() {
        return rows;
    }
}
