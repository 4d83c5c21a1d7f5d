/*
 * View callbacks for a punch feed. Methods that take a position update that list row, for a new
 * comment, comment count, praise or deletion. showDynamicError is a separate path from showError.
 */
package com.zaltaza.wisdom.clock.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.clock.model.ParentPunchDynamic;
import com.zaltaza.wisdom.clock.model.PunchDynamic;
import com.zaltaza.wisdom.clock.model.PunchPraise;

public interface PunchDynamicView extends BaseView{
    void showCommentCount(int position);

    void showParentDynamic(ParentPunchDynamic parentPunchDynamic);

    void showComment(PunchDynamic.CommentRecordListBean commentRecordListBean,int position);

    void showDeleteResult(String message,int position);

    void showEvaluateResult(String message);

    void showPraiseResult(String message);

    void showPraise(PunchPraise punchPraise,int position);

    void showMessage(String message);

    void showError(String message);

    void showDynamicError(String message);



}
