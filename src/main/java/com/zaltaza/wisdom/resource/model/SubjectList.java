/*
 * Declares only an empty nested SubjectListBean type, with no fields or methods of its own.
 */
package com.zaltaza.wisdom.resource.model;

/**
 * Named by ResourceApi and SubjectListView only; no caller reads its members.
 */
public class SubjectList {
    public static class SubjectListBean {
    }
}
