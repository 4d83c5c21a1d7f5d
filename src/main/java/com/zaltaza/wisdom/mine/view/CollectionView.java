package com.zaltaza.wisdom.mine.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.mine.model.MyCollection;

/**
 * A failed page load and a successful uncollect each have their own callback, apart from
 * showCollection.
 */
public interface CollectionView extends BaseView{

    void showCollection(MyCollection myCollection);

    void showCancelResult(String msg);

    void showCollectionFail();
    void showCancelSuccess();

}
