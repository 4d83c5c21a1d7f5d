/*
 * One class serves four archive sections. The type argument selects which presenter the factory
 * builds and which fetch initView starts. The matching show callback then turns each entity into a
 * three-string row of title, time and detail. Because every section ends up as String arrays, a
 * single adapter and item layout display all of them. Empty results show the no-data view; errors
 * and failed loads show the error view.
 */
package com.zaltaza.wisdom.mine.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseFragment;
import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.mine.model.EducationInfo;
import com.zaltaza.wisdom.mine.model.HealthInfo;
import com.zaltaza.wisdom.mine.model.ResumeInfo;
import com.zaltaza.wisdom.mine.model.RewardInfo;
import com.zaltaza.wisdom.mine.presenter.EducationInfoPresenter;
import com.zaltaza.wisdom.mine.presenter.HealthInfoPresenter;
import com.zaltaza.wisdom.mine.presenter.ResumeInfoPresenter;
import com.zaltaza.wisdom.mine.presenter.RewardInfoPresenter;
import com.zaltaza.wisdom.mine.view.EducationInfoView;
import com.zaltaza.wisdom.mine.view.HealthInfoView;
import com.zaltaza.wisdom.mine.view.ResumeInfoView;
import com.zaltaza.wisdom.mine.view.RewardInfoView;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One list section of someone's archives (argument "type": resume, rewards, health or education;
 * argument "findUserId", oneself when absent), each entry shown as a title, a time and a detail line.
 */
public class ArchiveListFragment extends BaseFragment<BasePresenterIml, BaseView>
        implements ResumeInfoView, RewardInfoView, HealthInfoView, EducationInfoView {

    /**
     * Values passed as the type argument; ArchivesActivity picks them from its TYPES table.
     */
    public static final String RESUME = "resume";
    public static final String REWARD = "reward";
    public static final String HEALTH = "health";
    public static final String EDUCATION = "education";

    private String type;
    private String findUserId;
    /**
     * Rows are built by the show callbacks, so the four entity types share this one adapter.
     */
    private BaseQuickAdapter<String[], BaseViewHolder> adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_archives_title_info;
    }

    @Override
    protected void managerArguments() {
        // Both values come only from the arguments, so the fragment must be created with a Bundle,
        // as ArchivesActivity.create does.
        type = getArguments().getString("type");
        findUserId = getArguments().getString("findUserId");
    }

    @NonNull
    @Override
    protected PresenterFactory<BasePresenterIml> getPresenterFactory() {
        // The lambda reads type only when it is invoked, so it depends on managerArguments having
        // run first. Any value other than the first three constants gets the education presenter.
        return () -> {
            switch (type) {
                case RESUME:
                    return new ResumeInfoPresenter();
                case REWARD:
                    return new RewardInfoPresenter();
                case HEALTH:
                    return new HealthInfoPresenter();
                default:
                    return new EducationInfoPresenter();
            }
        };
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = getView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        initEmptyView(recyclerView);
        adapter = new BaseQuickAdapter<String[], BaseViewHolder>(R.layout.item_archives_info, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, String[] item) {
                helper.setText(R.id.tv_title, item[0]).setText(R.id.tv_time, item[1]).setText(R.id.tv_detail, item[2]);
            }
        };
        recyclerView.setAdapter(adapter);
        String userId = (String) SPUtils.get(mContext, "userId", "");
        String token = TokenUtils.getToken();
        // Must take the same branch as the factory, because each case casts mPresenter to the
        // presenter built there.
        switch (type) {
            case RESUME:
                ((ResumeInfoPresenter) mPresenter).getResumeInfo(userId, token, findUserId);
                break;
            case REWARD:
                ((RewardInfoPresenter) mPresenter).getRewardInfo(userId, token, findUserId);
                break;
            case HEALTH:
                ((HealthInfoPresenter) mPresenter).getHealthInfo(userId, token, findUserId);
                break;
            default:
                ((EducationInfoPresenter) mPresenter).getEducationInfo(userId, token, findUserId);
                break;
        }
    }

    @Override
    public void showResumeInfo(List<ResumeInfo> resumeInfos) {
        List<String[]> rows = new ArrayList<>();
        // A null list is treated as empty, so it ends in the no-data view.
        for (ResumeInfo info : resumeInfos == null ? new ArrayList<ResumeInfo>() : resumeInfos) {
            rows.add(new String[]{info.getWorkUnit(), period(info.getStartTime(), info.getEndTime()), info.getPost()});
        }
        show(rows);
    }

    @Override
    public void showRewardInfo(List<RewardInfo> rewardInfos) {
        List<String[]> rows = new ArrayList<>();
        for (RewardInfo info : rewardInfos == null ? new ArrayList<RewardInfo>() : rewardInfos) {
            // The detail joins the reward type and the issuing unit with a middle dot.
            rows.add(new String[]{info.getRewardName(), info.getRewardTime(), info.getRewardType() + " · " + info.getRewardUnit()});
        }
        show(rows);
    }

    @Override
    public void showHealthInfo(List<HealthInfo> healthInfos) {
        List<String[]> rows = new ArrayList<>();
        for (HealthInfo info : healthInfos == null ? new ArrayList<HealthInfo>() : healthInfos) {
            // The title is the check result, and the detail lists height, weight and vision with
            // units, e.g. 身高 170cm  体重 60kg  视力 5.0.
            rows.add(new String[]{info.getResult(), info.getMedicalTime(),
                    "身高 " + info.getHeight() + "cm  体重 " + info.getWeight() + "kg  视力 " + info.getVision()});
        }
        show(rows);
    }

    @Override
    public void showEducationInfo(List<EducationInfo> educationInfos) {
        List<String[]> rows = new ArrayList<>();
        for (EducationInfo info : educationInfos == null ? new ArrayList<EducationInfo>() : educationInfos) {
            rows.add(new String[]{info.getSchool(), period(info.getStartTime(), info.getEndTime()), info.getMajor() + " · " + info.getDegree()});
        }
        show(rows);
    }

    private static String period(String start, String end) {
        // A null or empty end means still ongoing: start 2015-09 with no end gives 2015-09 至 今.
        return start + " 至 " + (TextUtils.isEmpty(end) ? "今" : end);
    }

    private void show(List<String[]> rows) {
        // replaceData drops earlier rows, so a repeated fetch doesn't duplicate them.
        adapter.replaceData(rows);
        if (rows.isEmpty()) {
            adapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(BaseApplication.getContext(), errorMsg);
        // Set as the adapter's empty view, so it shows while the list has no rows.
        adapter.setEmptyView(errorView);
    }

    @Override
    public void loadFail() {
        adapter.setEmptyView(errorView);
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void loadSuccess() {
    }
}
