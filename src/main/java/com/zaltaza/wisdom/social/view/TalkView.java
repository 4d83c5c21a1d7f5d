/*
 * Extends BaseView with callbacks that deliver TalkInfoEntity lists and their nested
 * ReplyListEntity reply lists, plus separate plain and error message strings.
 */
package com.zaltaza.wisdom.social.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.social.model.TalkInfoEntity;

import java.util.List;

public interface TalkView extends BaseView {

    void showTalkMessage(String msg);

    void showTalks(List<TalkInfoEntity> talks);

    void showTalkError(String msg);

    void showReplies(List<TalkInfoEntity.ReplyListEntity> replyList);
}
