package com.zaltaza.wisdom.mine.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.mine.model.MyCollection;

/**
 * The empty state is toggled separately from showCollection, through the show and hide callbacks.
 */
public interface CollectionView extends BaseView{

    void showCollection(MyCollection myCollection);

    void showCancelResult(String msg);

    void showEmptyCollection();
    void hideEmptyCollection();

}
