package com.zaltaza.wisdom.search.model;

public interface ISearchResultInfo {
    /**
     * pageNumber and pageSize select one page of results for resName.
     */
    void getSearchResultInfo(String resName, String gradeId, String courseId,int pageNumber,int pageSize);

    void getPreviewUrl(String resourceId, String fileType, String suffix, String os, String app, String token, String userId);
}
