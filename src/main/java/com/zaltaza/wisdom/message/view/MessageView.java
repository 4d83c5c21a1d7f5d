/*
 * Callbacks through which message screens receive results: notice, new-message, work and paged
 * message lists, plus separate success, failure and toast outcomes for loading, reading and
 * deleting.
 */
package com.zaltaza.wisdom.message.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.message.model.Message;
import com.zaltaza.wisdom.message.model.NewMessage;
import com.zaltaza.wisdom.message.model.NewMessageList;
import com.zaltaza.wisdom.message.model.WorkEntity;

import java.util.List;

public interface MessageView extends BaseView {

    void showNoticeList(List<Message> list);

    void showNewMessages (List<NewMessage> newMessages);

    void showWorkList(WorkEntity entity);

    void showMessageList(NewMessageList messageList);

    /**
     * The int position travels with the result, as it does for showDeleteSuccess and showReadFail,
     * so the view can match the outcome to its list row.
     */
    void showReadSuccess(String message, int position);

    void showToast (String message);

    void showDeleteSuccess(String message, int position);

    void showWorkListError(String result);

    void showReadFail(String message, int position);

    void showLoadError(String msg);

    /**
     * The message list failed to load; msg is the error text.
     */
    void showFailure(String msg);
}
