/*
 * Screen where a parent posts a check-in for an activity. It shows the activity and the child from
 * the PunchEntity extra, shows only the capture buttons that the entity's type allows, and lists
 * the attachments in a three-column grid. Each capture appends a loading item and uploads the file
 * through the presenter together with that item's position, and showUuidLinks later swaps in the
 * uploaded attachment. Commit sends the trimmed text and every uploaded attachment as JSON, and on
 * success the screen posts two EventBus events and closes.
 */
package com.zaltaza.wisdom.clock.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.clock.model.DynamicAccessoryBean;
import com.zaltaza.wisdom.clock.model.DynamicAccessoryMulti;
import com.zaltaza.wisdom.clock.model.PunchDynamicUpdateEvent;
import com.zaltaza.wisdom.clock.model.PunchEntity;
import com.zaltaza.wisdom.clock.model.PunchStateEvent;
import com.zaltaza.wisdom.clock.model.UUidLinkEntity;
import com.zaltaza.wisdom.clock.presenter.ActivityPunchPresenter;
import com.zaltaza.wisdom.clock.view.ActivityPunchView;
import com.zaltaza.wisdom.homework.activity.DeviceCapture;
import com.zaltaza.wisdom.homework.model.HomeWorkLoading;
import com.zaltaza.wisdom.utils.GlideUtil;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 家长打卡: 文字加音频、图片或视频
 */
public class ActivityPunchActivity extends BaseActivity<ActivityPunchPresenter, ActivityPunchView> implements ActivityPunchView {
    /**
     * Used only in the counter text; nothing in this class cuts the input to this length.
     */
    private static final int MAX_TEXT = 500;

    RelativeLayout rlTips;
    TextView tvDelete;
    CustomPageTitleView customTitle;
    LinearLayout llContainer;
    TextView tvActivityInfo;
    TextView tvStudentName;
    EditText etContent;
    TextView tvNumCount;
    LinearLayout llText;
    TextView tvTips;
    ImageView ivAudio;
    ImageView ivPhoto;
    ImageView ivVideo;
    LinearLayout llType;
    RecyclerView recyclerView;
    Button btnCommit;

    /**
     * A required extra: initView dereferences it at once, so starting the screen without it
     * throws.
     */
    private PunchEntity entity;
    /**
     * The adapter is given this list, and the code here reads items by adapter position: the span
     * lookup, showUuidLinks and commit all index into it.
     */
    private final List<DynamicAccessoryMulti> accessories = new ArrayList<>();
    private BaseQuickAdapter<DynamicAccessoryMulti, BaseViewHolder> adapter;
    /**
     * Created together with the activity; onActivityResult hands it each result so that it can
     * return the captured file.
     */
    private final DeviceCapture capture = new DeviceCapture(this);

    @NonNull
    @Override
    protected PresenterFactory<ActivityPunchPresenter> getPresenterFactory() {
        // The constructor reference serves as the factory, so the loader builds the presenter with
        // no arguments.
        return ActivityPunchPresenter::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_activity_punch;
    }

    @Override
    public void initView() {
        entity = getIntent().getParcelableExtra("entity");
        customTitle.setOnLeftClickListener(this::finish);
        tvActivityInfo.setText(entity.getName());
        tvStudentName.setText(entity.getStudentName());
        showAllowedTypes(entity.getType());
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recounts after every edit; for example, 12 typed characters show "12/500".
                tvNumCount.setText(s.length() + "/" + MAX_TEXT);
            }
        });
        adapter = new BaseQuickAdapter<DynamicAccessoryMulti, BaseViewHolder>(R.layout.item_punch_accessory, accessories) {
            @Override
            protected void convert(BaseViewHolder helper, DynamicAccessoryMulti item) {
                // Only image items show a thumbnail, loaded from their uploaded link. Every other
                // type, including the loading item, hides the image view and shows just its label.
                ImageView image = helper.getView(R.id.iv_accessory);
                image.setVisibility(item.getItemType() == DynamicAccessoryMulti.TYPE_IMG ? View.VISIBLE : View.GONE);
                if (item.getItemType() == DynamicAccessoryMulti.TYPE_IMG) {
                    GlideUtil.loadImg(mContext, item.getAccessoryBean().getLink(), image);
                }
                helper.setText(R.id.tv_accessory, accessoryName(item.getItemType()));
            }
        };
        // Lets each item set how many of the three columns it covers, so image items and other
        // items can take different widths.
        adapter.setSpanSizeLookup((gridLayoutManager, position) -> accessories.get(position).getSpanSize());
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
    }

    /** type 为逗号分隔的类型, "0" 或空为不限 */
    private void showAllowedTypes(String type) {
        // An empty type or any "0" shows all three buttons; otherwise each button is matched by
        // substring, so "2,3" shows photo and audio and hides video.
        boolean any = TextUtils.isEmpty(type) || type.contains("0");
        ivAudio.setVisibility(any || type.contains("3") ? View.VISIBLE : View.GONE);
        ivPhoto.setVisibility(any || type.contains("2") ? View.VISIBLE : View.GONE);
        ivVideo.setVisibility(any || type.contains("4") ? View.VISIBLE : View.GONE);
    }

    /**
     * Gives the label under each grid item by its TYPE_ constant; any type not listed gets an
     * empty label.
     */
    static String accessoryName(int type) {
        switch (type) {
            case DynamicAccessoryMulti.TYPE_IMG:
                return "图片";
            case DynamicAccessoryMulti.TYPE_AUDIO:
                return "音频";
            case DynamicAccessoryMulti.TYPE_VIDEO:
                return "视频";
            case DynamicAccessoryMulti.TYPE_LOADING:
                return "上传中...";
            default:
                return "";
        }
    }

    /** The device's app answered a capture: request code 1 photo, 2 voice, 3 video, each its TYPE_ constant less one. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When capture.file returns null, nothing is added or uploaded. Otherwise a result with
        // request code 1 is added as type 2, the photo type that showAllowedTypes matches on "2".
        File file = capture.file(requestCode, resultCode, data);
        if (file != null) {
            addAccessory(requestCode + 1, file);
        }
    }

    private void addAccessory(int type, File file) {
        HomeWorkLoading loading = new HomeWorkLoading();
        loading.setFileName(file.getName());
        loading.setFilePath(file.getPath());
        // The position is taken before the item is added, so it is the loading item's own index;
        // with two items shown, the new one is at 2.
        int position = accessories.size();
        adapter.addData(new DynamicAccessoryMulti(DynamicAccessoryMulti.TYPE_LOADING, DynamicAccessoryMulti.SPAN_OTHER, loading));
        // The type is sent as a string, for example "2" for a photo, together with the loading
        // item's position. userId falls back to an empty string when it is not stored.
        mPresenter.uploadAccessory((String) SPUtils.get(mContext, "userId", ""), TokenUtils.getToken(), file, String.valueOf(type), position);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_audio:
                capture.start(2);
                break;
            case R.id.iv_photo:
                capture.start(1);
                break;
            case R.id.iv_video:
                capture.start(3);
                break;
            case R.id.tv_delete:
                // Clears every attachment, whether uploaded or still loading, but leaves the typed
                // text.
                adapter.replaceData(new ArrayList<>());
                break;
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    private void commit() {
        // The text goes first as a TYPE_TEXT entry, and items without an accessory bean are left
        // out of the list.
        List<DynamicAccessoryBean> list = new ArrayList<>();
        String text = etContent.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            list.add(new DynamicAccessoryBean(DynamicAccessoryMulti.TYPE_TEXT, text, null, null));
        }
        for (DynamicAccessoryMulti item : accessories) {
            if (item.getAccessoryBean() != null) {
                list.add(item.getAccessoryBean());
            }
        }
        // Nothing to send when the text is empty or only whitespace and no item has an accessory
        // bean.
        if (list.isEmpty()) {
            ToastUtils.showShort(BaseApplication.getContext(), "请填写打卡内容");
            return;
        }
        // The button stays disabled until showError enables it again, so one press sends one
        // request; on success the screen finishes instead.
        btnCommit.setEnabled(false);
        mPresenter.publishDynamic((String) SPUtils.get(mContext, "userId", ""), TokenUtils.getToken(), entity.getId(),
                entity.getStudentId(), entity.getStudentName(), "", new Gson().toJson(list));
    }

    @Override
    public void showUuidLinks(List<UUidLinkEntity> entities, String targetId, int position) {
        // targetId is parsed as the item type, for example "2" for an image; a non-numeric value
        // throws NumberFormatException.
        int type = Integer.parseInt(targetId);
        // Only the first link is used, since addAccessory uploads a single file per request; an
        // empty list would throw.
        UUidLinkEntity link = entities.get(0);
        // Replaces the loading item in place, so it keeps its grid slot; images get SPAN_IMG, and
        // every other type gets SPAN_OTHER.
        accessories.set(position, new DynamicAccessoryMulti(type, type == DynamicAccessoryMulti.TYPE_IMG ? DynamicAccessoryMulti.SPAN_IMG
                : DynamicAccessoryMulti.SPAN_OTHER, new DynamicAccessoryBean(type, null, link.getUuid(), link.getLink())));
        // A full refresh, because the item's span and type change along with its content.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPunchResult(String message, int position) {
        // Drops the item at that position and shows the message.
        adapter.remove(position);
        ToastUtils.showShort(BaseApplication.getContext(), message);
    }

    @Override
    public void showMessage(String message) {
        // The publish succeeded: the two events go to whichever screens listen for them, and then
        // this screen closes.
        ToastUtils.showShort(BaseApplication.getContext(), message);
        EventBus.getDefault().post(new PunchStateEvent());
        EventBus.getDefault().post(new PunchDynamicUpdateEvent());
        finish();
    }

    @Override
    public void showError(String message) {
        // Any error enables commit again, after commit disabled it.
        btnCommit.setEnabled(true);
        ToastUtils.showShort(BaseApplication.getContext(), message);
    }

    /**
     * Left empty, so progress calls from the presenter change nothing on this screen.
     */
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
