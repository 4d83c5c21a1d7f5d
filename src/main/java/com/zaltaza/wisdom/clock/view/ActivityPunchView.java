package com.zaltaza.wisdom.clock.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.clock.model.UUidLinkEntity;

import java.util.List;

public interface ActivityPunchView extends BaseView{
    /**
     * position tells the view which item the resolved links and content belong to.
     */
    void showUuidLinks(List<UUidLinkEntity> entities,String content,int position);

    void showPunchResult(String message,int position);

    void showMessage(String message);

    void showError(String message);
}
