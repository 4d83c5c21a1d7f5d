package com.zaltaza.wisdom.search.model;

public interface IHotSearchInfo {

    /**
     * gradeId and courseId narrow which hot terms are returned.
     */
    void getHotSearchInfo(String gradeId, String courseId);
}
