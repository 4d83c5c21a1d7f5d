/*
 * Wraps one page of ResourceComment items under rows, exposed through a single getter.
 */
package com.zaltaza.wisdom.resource.model;

import java.util.List;

/**
 * 资源评论（分页）
 */
public class ResourceCommentResult {
    private List<ResourceComment> rows;

    public List<ResourceComment> getRows() {
        return rows;
    }
}
