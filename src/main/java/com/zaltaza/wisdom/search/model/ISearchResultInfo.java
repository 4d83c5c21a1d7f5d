package com.zaltaza.wisdom.search.model;

public interface ISearchResultInfo {
    /**
     * page selects one page of the results for searchName, sorted by sortType.
     */
    void getSearchResultInfo(String token, String userId, String searchName,int page,int sortType);

    void getPreviewUrl(String userId, String token, String resourceId, String suffix, String suffixType, String link, String pdfLink);
}
