/*
 * View contract for the draft screen: it receives the loaded draft content, plus a text message
 * for each task or homework update, for a save and for each kind of error.
 */
package com.zaltaza.wisdom.homework.view;

import com.zaltaza.wisdom.base.BaseView;

public interface DraftView extends BaseView {

    void showTaskUpdated(String msg);

    void showDraftContent(String content);

    void showHomeWorkUpdated(String msg);

    void showUpdateError(String msg);

    void showHomeWorkSaved(String msg);

    void showDraftError(String msg);
}
