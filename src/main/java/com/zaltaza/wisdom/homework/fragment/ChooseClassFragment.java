/*
 * Loads the classes of one course through the presenter and shows them as checkbox rows. A
 * select-all row is placed in front of the class rows. After every tick change it reports the
 * ticked classes to its host activity. initView builds the adapter before it asks for data, so
 * showClassList fills an adapter that already exists. Each child click keeps row 0 in step with
 * the class rows, rebuilds the class list of one shared SaveTaskInfo from the ticked rows, and
 * passes it to the activity attached as ChooseClassListener. An EventBus "choose" message clears
 * every tick, including row 0, and does not report to the activity.
 */
package com.zaltaza.wisdom.homework.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseFragment;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.homework.adapter.ChooseClassAdapter;
import com.zaltaza.wisdom.homework.model.ChooseChangeEvent;
import com.zaltaza.wisdom.homework.model.ChooseClassInfo;
import com.zaltaza.wisdom.homework.model.SaveTaskInfo;
import com.zaltaza.wisdom.homework.presenter.ChooseClassPresenter;
import com.zaltaza.wisdom.homework.view.ChooseClassView;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.SpaceItemDecoration;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.utils.TokenUtils;
import com.ycedu.wisdom.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChooseClassFragment extends BaseFragment<ChooseClassPresenter, ChooseClassView>
        implements ChooseClassView{

    @BindView(R.id.homeWork_chooseClass_recyclerView)
    RecyclerView homeWorkChooseClassRecyclerView;
    /**
     * Read in initView with "" as the default when nothing is stored, then sent with the class
     * list request.
     */
    private String userId;
    private ChooseClassAdapter classAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * The adapter starts with this empty list, so there is nothing to draw until showClassList
     * hands it data.
     */
    private List<ChooseClassInfo> classList;
    private List<String> classNames=new ArrayList<>();
    private int courseId;
    /**
     * Set in onAttach by casting the host activity, so a host that does not implement
     * ChooseClassListener fails there with a ClassCastException.
     */
    ChooseClassListener listener;
    /**
     * Created once in initView and reused: each click replaces its class list and passes this same
     * object to the listener.
     */
    private SaveTaskInfo saveTaskInfo;
    /**
     * Rebuilt from scratch on every click, so it only ever holds the rows ticked at that moment.
     */
    private List<SaveTaskInfo.ClassListBean> selectedClasses;

    @Override
    protected void managerArguments() {
        // getArguments() must be non-null; if the "courseId" key is missing, getInt returns 0 and
        // 0 is sent to the presenter.
        courseId = getArguments().getInt("courseId");
    }

    @Override
    protected void initView() {
        userId = (String) SPUtils.get(mContext, "userId", "");
        saveTaskInfo=new SaveTaskInfo();

        // initRecyclerView must run first, because it creates classAdapter, which
        // bindItemChildClick and showClassList both use.
        initRecyclerView();
        loadClassList();
        bindItemChildClick();
    }

    private void bindItemChildClick() {
        classAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The ticks live in the items, as rows off the screen have no view. Row 0 is the
                // select-all row that showClassList inserts. Ticking or clearing it is copied to
                // every class row.
                classAdapter.getData().get(position).setChecked(((CheckBox) view.findViewById(R.id.chooseClass_CheckBox)).isChecked());
                if (position==0){
                    boolean checked = ((CheckBox) view.findViewById(R.id.chooseClass_CheckBox)).isChecked();//被点击对象的选中状态是否为选中
                    if (checked){//被点击对象的选中状态为 true,则它的position项下的child都需要选中
                        for (int i = 1; i < classAdapter.getData().size(); i++) {
                            classAdapter.getData().get(i).setChecked(true);
                        }
                    }else {
                        for (int i = 1; i < classAdapter.getData().size(); i++) {
                            classAdapter.getData().get(i).setChecked(false);
                        }
                    }
                }else {
                    // Clearing a class row also clears select-all. Ticking a class row does not
                    // set select-all here; the check below decides that.
                    boolean checked = ((CheckBox) view.findViewById(R.id.chooseClass_CheckBox)).isChecked();//被点击对象的选中状态是否为选中
                    ChooseClassInfo selectAll = classAdapter.getData().get(0);
                    if (!checked){
                        selectAll.setChecked(false);
                    }
                }

                //判断第0项能否被选中
                List<Integer> list=new ArrayList<>();
                // Ticked rows add 0 and unticked rows add 1, so row 0 is ticked only when no 1
                // appears. With three classes all ticked the list is [0,0,0] and row 0 becomes
                // ticked. With only the select-all row present, the list is empty and row 0 is
                // ticked even right after it was cleared.
                for (int i = 1; i < classAdapter.getData().size(); i++) {
                    boolean checked = classAdapter.getData().get(i).isChecked();
                    if (checked){
                        list.add(0);
                    }else {
                        list.add(1);
                    }
                }
                boolean contains = list.contains(1);
                if (!contains){
                    classAdapter.getData().get(0).setChecked(true);
                }
                // Other rows changed in the model as well as the clicked one, so every row is
                // redrawn, not just the clicked position.
                classAdapter.notifyDataSetChanged();

                selectedClasses = new ArrayList<>();
                // Starts at 1 so the select-all row is never sent as a class.
                for (int i = 1; i < classAdapter.getData().size(); i++) {
                    boolean checked = classAdapter.getData().get(i).isChecked();
                    if (checked){
                        SaveTaskInfo.ClassListBean classListBean=new SaveTaskInfo.ClassListBean();
                        classListBean.setGradeName(classAdapter.getData().get(i).getGradeName());
                        classListBean.setClassName(classAdapter.getData().get(i).getClassName());
                        classListBean.setGradeLevel(classAdapter.getData().get(i).getGradeLevel());
                        classListBean.setClassId(classAdapter.getData().get(i).getClassId());
                        classListBean.setGradeId(classAdapter.getData().get(i).getGradeId());
                        classListBean.setCourseId(classAdapter.getData().get(i).getCourseId());

                        // Converts the users to UsersBean by writing them to JSON and reading them
                        // back, so fields are matched by name. With Gson, null users become the
                        // JSON "null" and read back as null.
                        String usersJson = new Gson().toJson(classAdapter.getData().get(i).getUsers());
                        List<SaveTaskInfo.ClassListBean.UsersBean> usersBeans = new ArrayList<>();
                        Type type = new TypeToken<List<SaveTaskInfo.ClassListBean.UsersBean>>() {}.getType();
                        usersBeans = new Gson().fromJson(usersJson, type);
                        classListBean.setUsers((ArrayList<SaveTaskInfo.ClassListBean.UsersBean>) usersBeans);

                        selectedClasses.add(classListBean);
                    }
                }
                saveTaskInfo.setClassList(selectedClasses);
                // Runs on every click, even when nothing is ticked; in that case the host gets an
                // empty class list.
                listener.onSaveTask(saveTaskInfo);
            }
        });
    }

    private void loadClassList() {
        mPresenter.getClassList(userId, TokenUtils.getToken(),courseId);
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(mContext);
        homeWorkChooseClassRecyclerView.setLayoutManager(layoutManager);
        homeWorkChooseClassRecyclerView.addItemDecoration(new SpaceItemDecoration(20));
        classList = new ArrayList<>();
        classAdapter = new ChooseClassAdapter(classList);
        homeWorkChooseClassRecyclerView.setAdapter(classAdapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_chooseclass;
    }

    @NonNull
    @Override
    protected PresenterFactory<ChooseClassPresenter> getPresenterFactory() {
        return new PresenterFactory<ChooseClassPresenter>() {
            @NonNull
            @Override
            public ChooseClassPresenter create() {
                return new ChooseClassPresenter();
            }
        };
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

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(BaseApplication.getContext(), msg);
    }

    @Override
    public void showClassList(List<ChooseClassInfo> classInfo) {
        // The select-all row has no ids or users, only a label split across gradeName and
        // className. It is inserted at index 0 of the list the caller passed, which must be
        // mutable and non-null, and the click handler relies on that position.
        ChooseClassInfo selectAll = new ChooseClassInfo();
        selectAll.setGradeName("全");
        selectAll.setClassName("部");
        classInfo.add(0,selectAll);
        classAdapter.replaceData(classInfo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onChooseChanged only receives events
        // between those two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (ChooseClassListener) getActivity();
    }

    /**
     * Implemented by the host activity, which receives the same SaveTaskInfo instance after every
     * tick change.
     */
    public interface ChooseClassListener{
        void onSaveTask(SaveTaskInfo info);
    }

    @Subscribe
    public void onChooseChanged(ChooseChangeEvent event){
        // The constant comes first in the comparison, so an event with a null message is ignored
        // without an exception.
        if (event!=null && "choose".equals(event.getMsg())){
            if (classAdapter.getData()!=null && classAdapter.getData().size()>0){
                for (int i = 0; i < classAdapter.getData().size(); i++) {
                    classAdapter.getData().get(i).setChecked(false);
                }
                classAdapter.notifyDataSetChanged();
            }
        }
    }
}
