/*
 * Adds one callback that receives the result message of a suggestion submission.
 */
package com.zaltaza.wisdom.mine.view;

import com.zaltaza.wisdom.base.BaseView;

public interface SuggestView extends BaseView{

    void showSuggestResult(String msg);
}
