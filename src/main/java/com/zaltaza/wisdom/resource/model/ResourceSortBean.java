/*
 * Wraps one page of resources under rows; ResourceSortFragment treats a null rows list as an empty
 * page.
 */
package com.zaltaza.wisdom.resource.model;

import java.util.List;

/**
 * 资源列表（分页）
 */
public class ResourceSortBean {
    private List<NewResource> rows;

    public List<NewResource> getRows() {
        return rows;
    }
}
