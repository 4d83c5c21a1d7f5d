package com.zaltaza.wisdom.clock.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.clock.model.UUidLinkEntity;

import java.util.List;

public interface ActivityPunchView extends BaseView{
    /**
     * targetId and position tell the view which item the resolved links belong to.
     */
    void showUuidLinks(List<UUidLinkEntity> entities,String targetId,int position);

    void showPunchResult(String message,int position);

    void showMessage(String message);

    void showError(String message);
}
