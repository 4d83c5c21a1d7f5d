/*
 * Collects text, vote options and a public flag. publish() checks them, then calls one of two
 * presenter methods depending on whether a space id was passed. The presenter reports back through
 * showPublishSuccess or hideProgress, and both lead to published(). published() closes the dialog,
 * shows a toast, posts a TalkEvent tagged "talk" or "space" and finishes the activity. On an error
 * the dialog closes and the message is toasted, but the screen stays open so the user can try
 * again.
 */
package com.zaltaza.wisdom.social.activity;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.Gson;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.base.model.GlobalToken;
import com.zaltaza.wisdom.social.model.TalkEvent;
import com.zaltaza.wisdom.social.presenter.PublishTalkPresenter;
import com.zaltaza.wisdom.social.view.PublishTalkView;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Publishes a talk, or a dynamic of the space given in extra "spaceId", with optional vote options
 * (sent as a JSON array in the last parameter). An empty text is refused.
 */
public class PublishTalkActivity extends BaseActivity<PublishTalkPresenter, PublishTalkView> implements PublishTalkView {

    /**
     * Null chooses the personal talk request; any other value chooses the space dynamic request
     * and tags the posted event "space".
     */
    private String spaceId;
    private EditText etContent;
    private EditText etVote;
    private CheckBox cbPublic;

    @Override
    public int getLayoutRes() {
        return R.layout.social_activity_publish;
    }

    @NonNull
    @Override
    protected PresenterFactory<PublishTalkPresenter> getPresenterFactory() {
        return new PresenterFactory<PublishTalkPresenter>() {
            @NonNull
            @Override
            public PublishTalkPresenter create() {
                return new PublishTalkPresenter();
            }
        };
    }

    @Override
    public void initView() {
        spaceId = getIntent().getStringExtra("spaceId");
        etContent = findViewById(R.id.et_content);
        etVote = findViewById(R.id.et_vote);
        cbPublic = findViewById(R.id.cb_public);
        ((CustomPageTitleView) findViewById(R.id.customTitle)).setOnRightClickListener(this::publish);
    }

    /**
     * Runs from the title bar's right action. Nothing is sent when the trimmed text is empty.
     */
    private void publish() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showError("请输入内容");
            return;
        }
        List<String> options = new ArrayList<>();
        // Splits on ASCII or full-width commas, trims each piece and drops blank ones. Example:
        // "a， b,,c " gives [a, b, c], and all-blank input gives no options.
        for (String option : etVote.getText().toString().split("[,，]")) {
            if (!option.trim().isEmpty()) {
                options.add(option.trim());
            }
        }
        // Without options the vote is sent as an empty string, not "[]". Otherwise Gson writes a
        // JSON array such as ["a","b","c"].
        String vote = options.isEmpty() ? "" : new Gson().toJson(options);
        String userId = (String) SPUtils.get(mContext, "userId", "");
        String token = TextUtils.isEmpty(GlobalToken.getToken()) ? "" : GlobalToken.getToken();
        // The dialog opens before either request, and every result callback dismisses it.
        showLoadingDialog();
        if (spaceId == null) {
            // The checkbox is sent as "1" when checked and "0" otherwise.
            mPresenter.publishTalk(userId, token, cbPublic.isChecked() ? "1" : "0", content, "", "", "", vote);
        } else {
            // The space request never reads the public checkbox; it sends a fixed "0" before the
            // vote.
            mPresenter.publishDynamic(userId, token, spaceId, content, "", "", "", "0", vote);
        }
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    /**
     * The talk or the space dynamic was published.
     */
    @Override
    public void hideProgress() {
        published();
    }

    private void published() {
        dismissLoadingDialog();
        ToastUtils.showShort(BaseApplication.getContext(), "发布成功");
        // The second field tells listeners whether a personal talk or a space dynamic was added.
        EventBus.getDefault().post(new TalkEvent("发布成功", spaceId == null ? "talk" : "space"));
        // Finishing after the post returns the user to the screen that opened this one.
        finish();
    }

    @Override
    public void showPublishSuccess(String msg) {
        published();
    }

    @Override
    public void showPublishError(String msg) {
        showError(msg);
    }

    @Override
    public void showError(String errorMsg) {
        dismissLoadingDialog();
        ToastUtils.showShort(BaseApplication.getContext(), errorMsg);
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog();
    }

    @Override
    public void loadSuccess() {
        dismissLoadingDialog();
    }

    @Override
    public void loadFail() {
        // A failed load only closes the dialog and shows no message.
        dismissLoadingDialog();
    }
}
