/*
 * Read-only holder of a chapter's id, its book id, its parent's id and name; only getters exist,
 * with no setter or constructor that assigns them.
 */
package com.zaltaza.wisdom.resource.model;

public class ChapterEntity {

    private String bookId;
    private String chapterId;
    private String parentId;
    private String chapterName;
    private String parentName;

    public String getBookId() {
        return bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getParentName() {
        return parentName;
    }
}
