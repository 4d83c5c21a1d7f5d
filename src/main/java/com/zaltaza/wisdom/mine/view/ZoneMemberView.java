/*
 * Member list contract with paired calls to show or hide the empty state, plus separate message,
 * error and remove-result callbacks.
 */
package com.zaltaza.wisdom.mine.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.mine.model.ZoneMember;

public interface ZoneMemberView extends BaseView {

    void showMember(ZoneMember zoneMember);

    void showMemberMessage(String msg);

    void showEmptyMembers();

    void showMemberError(String msg);

    void hideEmptyMembers();

    void showRemoveResult(String msg);
}
