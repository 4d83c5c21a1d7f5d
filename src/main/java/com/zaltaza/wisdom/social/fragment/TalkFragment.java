/*
 * Shows a list of talks and lets the user praise them or reply to them; the mode argument decides
 * where the talks come from. onCreate reads the mode, and load uses it to pick one of three
 * presenter queries. Presenter messages arrive through showTalkMessage, which shows a toast and
 * reloads the list. Replies arrive through showReplies, which updates the talk that was chosen and
 * closes the reply bar. Between onCreate and onDestroy the fragment is registered on the default
 * EventBus, so a TalkEvent posted anywhere triggers a reload.
 */
package com.zaltaza.wisdom.social.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.social.model.TalkEvent;
import com.zaltaza.wisdom.social.model.TalkInfoEntity;
import com.zaltaza.wisdom.social.presenter.TalkPresenter;
import com.zaltaza.wisdom.social.view.TalkView;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Talks with praise and replies: the user's own (mode "mine"), a space's dynamics ("space", id =
 * spaceId) or someone's talks and dynamics ("person", id = their user id). Reloads on TalkEvent.
 */
public class TalkFragment extends SocialListFragment<TalkPresenter> implements TalkView {

    /**
     * This is read from the arguments in onCreate. "mine" and "space" choose their own queries,
     * and any other value, null included, falls through to the person query.
     */
    private String mode;
    private View replyBar;
    private EditText etReply;
    /**
     * This is the talk the reply bar is open for. It is set only when a reply child is tapped.
     * sendReply uses it, and showReplies updates it.
     */
    private TalkInfoEntity replyTalk;

    /**
     * mode goes into the same arguments bundle that carries id, so both values survive when the
     * system recreates the fragment.
     */
    public static TalkFragment newInstance(String mode, String id) {
        TalkFragment fragment = withId(new TalkFragment(), id);
        fragment.getArguments().putString("mode", mode);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = getArguments().getString("mode");
        // Registering here and unregistering in onDestroy keeps the subscription for the whole
        // life of the fragment, including any time its view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.social_fragment_talk;
    }

    @Override
    protected TalkPresenter newPresenter() {
        return new TalkPresenter();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // createAdapter depends on getView() being set, because it looks up the reply bar, the
        // reply field and the send button from that view.
        replyBar = getView().findViewById(R.id.ll_reply);
        etReply = getView().findViewById(R.id.et_reply);
        getView().findViewById(R.id.tv_send).setOnClickListener(v -> sendReply());
        BaseQuickAdapter<TalkInfoEntity, BaseViewHolder> talks = new BaseQuickAdapter<TalkInfoEntity, BaseViewHolder>(R.layout.social_item_talk, new ArrayList<TalkInfoEntity>()) {
            @Override
            protected void convert(BaseViewHolder helper, TalkInfoEntity item) {
                // Replies are joined one per line as name, a full-width colon, then content; when
                // there is no reply list, the text stays empty.
                StringBuilder replies = new StringBuilder();
                if (item.getReplyList() != null) {
                    for (TalkInfoEntity.ReplyListEntity reply : item.getReplyList()) {
                        replies.append(replies.length() > 0 ? "\n" : "").append(reply.getUserName()).append("：").append(reply.getContent());
                    }
                }
                List<String> votes = item.getVoteList();
                // setGone shows a view when its condition is true and removes it from the layout
                // when the condition is false. So the vote line appears only for a non-empty list:
                // votes ["A","B"] give the vote label followed by "A / B". The reply line likewise
                // appears only when there is reply text. The praise label switches to its praised
                // text only when isPraise is "1". Registering tv_praise and tv_reply here is what
                // routes their taps to the child click listener below.
                helper.setText(R.id.tv_title, item.getUserName() + " " + item.getCreateTime())
                        .setText(R.id.tv_content, item.getContent())
                        .setText(R.id.tv_vote, votes == null ? "" : "投票：" + TextUtils.join(" / ", votes))
                        .setGone(R.id.tv_vote, votes != null && !votes.isEmpty())
                        .setText(R.id.tv_praise, ("1".equals(item.getIsPraise()) ? "已赞 " : "赞 ") + item.getPraiseCount())
                        .setText(R.id.tv_replies, replies)
                        .setGone(R.id.tv_replies, replies.length() > 0)
                        .addOnClickListener(R.id.tv_praise)
                        .addOnClickListener(R.id.tv_reply);
            }
        };
        // Only the two registered children fire this listener, so any view other than tv_praise is
        // treated as the reply button.
        talks.setOnItemChildClickListener((adapter, view, position) -> {
            TalkInfoEntity talk = (TalkInfoEntity) adapter.getItem(position);
            if (view.getId() == R.id.tv_praise) {
                // The last argument is the wanted new state: a talk whose isPraise is "1" sends
                // "0" to withdraw the praise, and any other value sends "1". isDynamic is passed
                // along with the talk id.
                mPresenter.isPraiseTalk(userId, token(), talk.getTalkId(), talk.getIsDynamic(), "1".equals(talk.getIsPraise()) ? "0" : "1");
            } else {
                // Remembers the talk, shows the reply bar and moves focus to its field; sendReply
                // then replies to this talk.
                replyTalk = talk;
                replyBar.setVisibility(View.VISIBLE);
                etReply.requestFocus();
            }
        });
        return talks;
    }

    private void sendReply() {
        // Input that is only whitespace trims to empty; the user gets a toast and nothing is sent.
        String content = etReply.getText().toString().trim();
        if (content.isEmpty()) {
            toast("请输入回复内容");
            return;
        }
        // The text and the bar stay as they are here; showReplies clears the field and hides the
        // bar once the new replies arrive.
        mPresenter.discussReply(userId, token(), replyTalk.getTalkId(), replyTalk.getIsDynamic(), content);
    }

    @Override
    protected void load() {
        // All three queries ask for page 1 only.
        if ("mine".equals(mode)) {
            mPresenter.getMyTalkInfo(userId, token(), 1);
        } else if ("space".equals(mode)) {
            mPresenter.getSpaceTalkInfo(userId, token(), id, 1);
        } else {
            mPresenter.getPersonSpaceTalkInfo(userId, token(), id, 1);
        }
    }

    /**
     * No threadMode is given, so EventBus delivers the event on the thread that posted it.
     */
    @Subscribe
    public void onTalkPublished(TalkEvent event) {
        load();
    }

    @Override
    public void showTalks(List<TalkInfoEntity> talks) {
        show(talks);
    }

    @Override
    public void showTalkMessage(String msg) {
        toast(msg);
        // Reloading after every message makes praise states and counts come from the server rather
        // than being changed locally.
        load();
    }

    @Override
    public void showReplies(List<TalkInfoEntity.ReplyListEntity> replyList) {
        // Replaces the replies of the talk the bar was opened for and redraws the list without
        // fetching it again. The field is then cleared and the bar hidden, ready for the next
        // reply.
        replyTalk.setReplyList(replyList);
        adapter.notifyDataSetChanged();
        etReply.setText("");
        replyBar.setVisibility(View.GONE);
    }

    @Override
    public void showTalkError(String msg) {
        showError(msg);
    }
}
