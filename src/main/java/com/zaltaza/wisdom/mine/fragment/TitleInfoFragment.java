/*
 * Shows title records in a two-column grid and starts ImgPreviewActivity when one is tapped. The
 * findUserId argument, the saved userId and the token go to the presenter. Its result reaches
 * showTitleInfo, which fills both the adapter and the image path list that the click handler
 * passes on with the tapped position.
 */
package com.zaltaza.wisdom.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.zaltaza.wisdom.application.activity.ImgPreviewActivity;
import com.zaltaza.wisdom.base.BaseFragment;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.base.model.GlobalToken;
import com.zaltaza.wisdom.mine.adapter.TitleInfoAdapter;
import com.zaltaza.wisdom.mine.presenter.TitleInfoPresenter;
import com.zaltaza.wisdom.mine.model.TitleInfo;
import com.zaltaza.wisdom.mine.view.TitleInfoView;
import com.zaltaza.wisdom.utils.SPUtils;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.Observable;

public class TitleInfoFragment extends BaseFragment<TitleInfoPresenter, TitleInfoView> implements TitleInfoView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<TitleInfo> titleInfoList;
    private TitleInfoAdapter adapter;
    private String userId;
    private List<String> imagePaths;
    private String targetUserId;

    @Override
    protected void managerArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            targetUserId = bundle.getString("findUserId");

        }
    }

    @Override
    protected void initView() {
        // Defaults to an empty string when no user id has been saved.
        userId = (String) SPUtils.get(mContext, "userId", "");
        imagePaths = new ArrayList<>();

        // Creates the adapter, so it must run before the click listener is set below.
        setupRecyclerView();
        initEmptyView(recyclerView);
        // TextUtils.isEmpty is also true for null, so a missing token is sent as an empty string.
        mPresenter.getTitleInfo(userId, TextUtils.isEmpty(GlobalToken.getToken()) ? "" : GlobalToken.getToken(), targetUserId);

        adapter.setOnItemClickListener((adapter, view, position) -> {

            Intent intent = new Intent(mContext, ImgPreviewActivity.class);
            intent.putExtra("KEY_POSITION", position);//当前预览图片的位置
            // The cast holds because imagePaths is built as an ArrayList in initView, and this
            // extra requires that type.
            intent.putStringArrayListExtra("KEY_IMAGES", (ArrayList<String>) imagePaths);//要预览的图片地址
            startActivity(intent);
        });
    }

    private void setupRecyclerView() {

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));

        titleInfoList = new ArrayList<>();
        adapter = new TitleInfoAdapter(titleInfoList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void loadSuccess() {
    }

    @Override
    public void loadFail() {
    }

    @Override
    public void showProgressDialog() {
    }

    @NonNull
    @Override
    protected PresenterFactory<TitleInfoPresenter> getPresenterFactory() {
        return new PresenterFactory<TitleInfoPresenter>() {
            @NonNull
            @Override
            public TitleInfoPresenter create() {
                return new TitleInfoPresenter();
            }
        };
    }

    @Override
    public void showTitleInfo(List<TitleInfo> titleInfos) {

        // On a null or empty list, only the empty view is set and the adapter keeps its current
        // data.
        if (titleInfos != null && titleInfos.size() > 0) {
            adapter.replaceData(titleInfos);
            // Paths are added in the same order as the list given to the adapter, so a tapped grid
            // position indexes the matching path.
            Observable.from(titleInfos).subscribe(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    addImagePath((TitleInfo) o);
                }

                public void addImagePath(TitleInfo info) {
                    imagePaths.add(info.getTitleInfoPath());
                }
            });
        } else {
            adapter.setEmptyView(notDataView);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_archives_title_info;
    }
}
