package com.zaltaza.wisdom.application.model;

/**
 * A jqGrid page of related items; nothing reads its contents.
 */
public class JqGirdPageResult {
}
