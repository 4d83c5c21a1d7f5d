/*
 * Callbacks that hand the view a list of live entries or an error message.
 */
package com.zaltaza.wisdom.resource.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.resource.model.Live;

import java.util.List;

public interface LiveView extends BaseView{

    void showLives(List<Live> lives);

    void showLiveError(String msg);
}
