package com.zaltaza.wisdom.message.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.message.model.Message;
import com.zaltaza.wisdom.message.model.NewMessage;
import com.zaltaza.wisdom.message.model.NewMessageList;
import com.zaltaza.wisdom.message.model.WorkEntity;

import java.util.List;

/**
 * Every method here is a one-way display callback that returns nothing.
 */
public interface MessageView extends BaseView {

    void showNoticeList(List<Message> list);

    void showNewMessages (List<NewMessage> newMessages);

    void showWorkList(WorkEntity entity);

    void showMessageList(NewMessageList messageList);

    void showUnreadCount(String message, int type);

    void showToast (String message);

    void showReadResult(String message, int type);

    void showDeleteResult(String result);

    void showProgress(String message, int status);

    void showLoadError(String msg);

    /**
     * Unlike showLoadError and showToast, this receives bdOaEnterId rather than a message text.
     */
    void showFailure(String bdOaEnterId);
}
