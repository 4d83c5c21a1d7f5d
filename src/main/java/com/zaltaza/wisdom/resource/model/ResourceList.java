/*
 * Wraps one page of NewResource items under rows, exposed through a single getter.
 */
package com.zaltaza.wisdom.resource.model;

import java.util.List;

/**
 * 专题关联资源列表（分页）
 */
public class ResourceList {
    private List<NewResource> rows;

    public List<NewResource> getRows() {
        return rows;
    }
}
