/*
 * Extends BaseView with two list callbacks: one takes items of the nested type
 * SpaceListEntity.BaseSpaceListEntity, and the other takes SchoolListSection items.
 */
package com.zaltaza.wisdom.social.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.social.model.SchoolListSection;
import com.zaltaza.wisdom.social.model.SpaceListEntity;

import java.util.List;

public interface SpaceListView extends BaseView {

    void showSpaceList(List<SpaceListEntity.BaseSpaceListEntity> entities);

    void showSchoolSections(List<SchoolListSection> schoolSections);
}
