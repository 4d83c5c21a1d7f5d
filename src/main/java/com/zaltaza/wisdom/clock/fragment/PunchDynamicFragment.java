/*
 * Shows a paged feed of punch dynamics and lets users praise, comment, delete comments and delete
 * dynamics. The type in the "requestEntity" argument chooses the parent, activity or latest
 * request. load() is the only request path and uses the shared page counter: load-more increments
 * it, a PunchDynamicUpdateEvent resets it to 1, and showParentDynamic replaces or appends
 * depending on that page. Item actions pass the adapter position to the presenter, and the result
 * callbacks patch the item at that position and redraw it. Deleting a dynamic posts
 * PunchStateEvent so a host such as ParentPunchActivity reloads the day's status.
 */
package com.zaltaza.wisdom.clock.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseFragment;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.clock.model.DynamicAccessoryBean;
import com.zaltaza.wisdom.clock.model.DynamicAccessoryMulti;
import com.zaltaza.wisdom.clock.model.ParentPunchDynamic;
import com.zaltaza.wisdom.clock.model.PunchDynamic;
import com.zaltaza.wisdom.clock.model.PunchDynamicRequestEntity;
import com.zaltaza.wisdom.clock.model.PunchDynamicUpdateEvent;
import com.zaltaza.wisdom.clock.model.PunchPraise;
import com.zaltaza.wisdom.clock.model.PunchStateEvent;
import com.zaltaza.wisdom.clock.presenter.PunchDynamicPresenter;
import com.zaltaza.wisdom.clock.view.PunchDynamicView;
import com.zaltaza.wisdom.utils.CommonUtil;
import com.zaltaza.wisdom.utils.GlideUtil;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.ycedu.wisdom.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 打卡动态: 按家长、按活动或最新; 点赞、评论、删除
 */
public class PunchDynamicFragment extends BaseFragment<PunchDynamicPresenter, PunchDynamicView> implements PunchDynamicView,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final int PAGE_SIZE = 10;

    private RecyclerView recyclerView;
    private BaseQuickAdapter<PunchDynamic, BaseViewHolder> adapter;
    /**
     * Set from the arguments before initView. Its type picks the endpoint, and its student and
     * user name fields are sent with praise requests.
     */
    private PunchDynamicRequestEntity request;
    private String userId;
    /**
     * True when the stored ROLE_ID is "1"; such users may delete every dynamic and comment.
     */
    private boolean teacher;
    /**
     * 1-based page of the last request. It is reset to 1 for a reload and stepped back when a
     * later page fails.
     */
    private int page = 1;
    /**
     * Comment whose delete request is in flight. Only one is tracked, and showCommentCount removes
     * it from its row.
     */
    private PunchDynamic.CommentRecordListBean deletingComment;

    @NonNull
    @Override
    protected PresenterFactory<PunchDynamicPresenter> getPresenterFactory() {
        return PunchDynamicPresenter::new;
    }

    @Override
    protected void managerArguments() {
        request = getArguments().getParcelable("requestEntity");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_punch_dynamic;
    }

    @Override
    protected void initView() {
        userId = (String) SPUtils.get(mContext, "userId", "");
        teacher = "1".equals(SPUtils.get(mContext, "ROLE_ID", ""));
        recyclerView = getView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<PunchDynamic, BaseViewHolder>(R.layout.item_punch_dynamic, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, PunchDynamic item) {
                bindDynamic(helper, item);
            }
        };
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        initEmptyView(recyclerView);
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already active.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        load();
    }

    private void load() {
        String token = TokenUtils.getToken();
        // TYPE_PARENT filters by activity and student and passes the history and time values;
        // TYPE_ACTIVITY needs only the activity id; any other type loads the user's general feed.
        if (request.getType() == PunchDynamicRequestEntity.TYPE_PARENT) {
            mPresenter.getParentDynamic(userId, token, page, PAGE_SIZE, request.getIsHistory(), request.getTime(),
                    request.getActivityId(), request.getStudentId());
        } else if (request.getType() == PunchDynamicRequestEntity.TYPE_ACTIVITY) {
            mPresenter.getTeacherPunchDynamic(userId, token, request.getActivityId(), page, PAGE_SIZE);
        } else {
            mPresenter.getTeacherDynamic(userId, token, page, PAGE_SIZE);
        }
    }

    private void bindDynamic(BaseViewHolder helper, PunchDynamic item) {
        StringBuilder text = new StringBuilder();
        LinearLayout files = helper.getView(R.id.ll_accessory);
        // Rows are recycled, so attachment and comment views added for a previous item are cleared
        // first.
        files.removeAllViews();
        // Text parts are joined into tv_content, images get a 200×200 pixel ImageView, and any
        // other type is shown as an audio or video label.
        for (DynamicAccessoryBean bean : item.getAccessoryList()) {
            if (bean.getType() == DynamicAccessoryMulti.TYPE_TEXT) {
                text.append(bean.getContent());
            } else if (bean.getType() == DynamicAccessoryMulti.TYPE_IMG) {
                ImageView image = new ImageView(mContext);
                image.setLayoutParams(new LinearLayout.LayoutParams(200, 200));
                GlideUtil.loadImg(mContext, bean.getLink(), image);
                files.addView(image);
            } else {
                TextView file = new TextView(mContext);
                file.setText(bean.getType() == DynamicAccessoryMulti.TYPE_AUDIO ? "[音频]" : "[视频]");
                files.addView(file);
            }
        }
        LinearLayout comments = helper.getView(R.id.ll_comments);
        comments.removeAllViews();
        for (PunchDynamic.CommentRecordListBean comment : item.getCommentRecordList()) {
            TextView line = new TextView(mContext);
            line.setText(comment.getUserName() + ": " + comment.getContent());
            // Teachers can tap any comment to delete it; other users only their own, matched on
            // user id.
            if (teacher || userId.equals(comment.getUserId())) {
                line.setOnClickListener(v -> {
                    deletingComment = comment;
                    // The row's current adapter position is passed so the reply can find the item
                    // to update.
                    mPresenter.deleteDynamicEvaluation(userId, TokenUtils.getToken(), comment.getId(), helper.getAdapterPosition());
                });
            }
            comments.addView(line);
        }
        helper.setText(R.id.tv_name, item.getStudentName() + " · " + item.getActivityName())
                .setText(R.id.tv_time, CommonUtil.long2date("yyyy.MM.dd HH:mm", item.getCreateTime()))
                .setText(R.id.tv_content, text.toString())
                .setText(R.id.tv_praise, (item.getIsPraise() == 1 ? "已赞 " : "赞 ") + item.getPraiseCount())
                .setVisible(R.id.tv_delete, teacher || userId.equals(item.getUserId()))
                .addOnClickListener(R.id.tv_praise)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_send);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PunchDynamic item = this.adapter.getData().get(position);
        String token = TokenUtils.getToken();
        switch (view.getId()) {
            case R.id.tv_praise:
                mPresenter.dynamicPraise(userId, token, item.getId(), request.getStudentId(), request.getStudentName(),
                        request.getUserName(), item.getIsPraise() == 1 ? 0 : 1, position);
                break;
            case R.id.tv_delete:
                mPresenter.deletePunchDynamic(userId, token, item.getId(), position);
                break;
            case R.id.tv_send:
                // The comment box is looked up in the send button's parent, so both must sit in
                // the same container in item_punch_dynamic.
                EditText input = ((View) view.getParent()).findViewById(R.id.et_comment);
                String content = input.getText().toString().trim();
                if (content.isEmpty()) {
                    ToastUtils.showShort(BaseApplication.getContext(), "请输入评论内容");
                    return;
                }
                // Cleared before the request is sent.
                input.setText("");
                mPresenter.dynamicEvaluate(userId, token, item.getId(), content, position);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page before loading. showDynamicError steps it back if this page fails, so
        // the next attempt asks for the same page again.
        page++;
        load();
    }

    @Subscribe
    public void onDynamicUpdate(PunchDynamicUpdateEvent event) {
        // Back to page 1 so the reply replaces the list instead of appending to it.
        page = 1;
        load();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in initView, so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void showParentDynamic(ParentPunchDynamic dynamic) {
        List<PunchDynamic> list = dynamic.getList();
        // Page 1 replaces the list and shows the empty view when nothing came back; later pages
        // append.
        if (page == 1) {
            adapter.replaceData(list);
            if (list.isEmpty()) {
                adapter.setEmptyView(notDataView);
            }
        } else {
            adapter.addData(list);
        }
        // Stops load-more once the loaded count reaches the server total. For example, with a
        // total of 25 and 10 per page, it stays on after 10 and 20 rows and turns off when the
        // third page brings 25.
        if (adapter.getData().size() >= dynamic.getTotal()) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showDynamicError(String message) {
        ToastUtils.showShort(BaseApplication.getContext(), message);
        // A failed later page undoes the increment and lets the adapter offer a retry; a failed
        // first page shows the error view.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        } else {
            adapter.setEmptyView(errorView);
        }
    }

    @Override
    public void showPraise(PunchPraise punchPraise, int position) {
        PunchDynamic item = adapter.getData().get(position);
        // The count and flag come from the server reply rather than a local toggle, so the row
        // matches the stored state.
        item.setPraiseCount(punchPraise.getPraiseCount());
        item.setIsPraise(punchPraise.getIsPraise());
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showComment(PunchDynamic.CommentRecordListBean commentRecordListBean, int position) {
        // Appends the new comment to the row's list and redraws only that row.
        adapter.getData().get(position).getCommentRecordList().add(commentRecordListBean);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showCommentCount(int position) {
        // Removes the comment that was stored in deletingComment when its delete was tapped.
        adapter.getData().get(position).getCommentRecordList().remove(deletingComment);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showDeleteResult(String message, int position) {
        adapter.remove(position);
        ToastUtils.showShort(BaseApplication.getContext(), message);
        // Tells listeners such as ParentPunchActivity that the punch state may have changed.
        EventBus.getDefault().post(new PunchStateEvent());
    }

    @Override
    public void showEvaluateResult(String message) {
        ToastUtils.showShort(BaseApplication.getContext(), message);
    }

    @Override
    public void showPraiseResult(String message) {
        ToastUtils.showShort(BaseApplication.getContext(), message);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(BaseApplication.getContext(), message);
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShort(BaseApplication.getContext(), message);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void loadSuccess() {

    }

    @Override
    public void loadFail() {

    }
}
