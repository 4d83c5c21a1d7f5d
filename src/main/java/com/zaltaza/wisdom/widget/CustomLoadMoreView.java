/*
 * Supplies the load-more footer layout for BRVAH adapters, together with the ids of its loading,
 * failed and end views. The adapter shows one of the three according to the load state.
 */
package com.zaltaza.wisdom.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ycedu.wisdom.R;

/** Load-more footer for the BRVAH lists: loading, failed (tap to retry) and no-more states. */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        // The layout must contain all three view ids returned below.
        return R.layout.widget_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_end;
    }
}
