package com.zaltaza.wisdom.homework.view;

import com.zaltaza.wisdom.base.BaseView;

public interface DraftView extends BaseView {

    void showDraftTitle(String title);

    void showDraftContent(String content);

    void showDraftTime(String time);

    void showDraftStatus(String status);

    void showDraftAuthor(String author);

    void showDraftError(String msg);
}
