/*
 * Callback that receives a loaded HomeWorkDetailCheckInfo.
 */
package com.zaltaza.wisdom.homework.view;

import com.zaltaza.wisdom.homework.model.HomeWorkDetailCheckInfo;

public interface HomeWorkDetailCheckListener {

    void onDetailCheckLoaded(HomeWorkDetailCheckInfo info);
}
