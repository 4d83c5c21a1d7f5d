/*
 * Adds to BaseView one callback that hands a list of ClassGroup items to the implementing view.
 */
package com.zaltaza.wisdom.social.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.social.model.ClassGroup;

import java.util.List;

public interface ClassGroupView extends BaseView {

    void showClassGroups(List<ClassGroup> classGroups);
}
