/*
 * Reads the children from the intent, falling back to an empty list, and lists them by name with
 * the adapter holding that same list. A tap acts only when the caller marked itself as the
 * application tab. The tapped child's id is then put into the given url, and the page opens in
 * BackWebActivity. When the screen is opened from anywhere else, taps do nothing.
 */
package com.zaltaza.wisdom.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.application.activity.BackWebActivity;
import com.zaltaza.wisdom.base.BaseCommonActivity;
import com.zaltaza.wisdom.mine.model.RoleInfo;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets a parent with several children pick one (extra "studentList"). Coming from the app tab
 * (extra "come" = "application"), the pick opens the app's "url" with "%" set to the child's id.
 */
public class StudentFileListActivity extends BaseCommonActivity {

    private List<RoleInfo.StudentMapListEntity> students;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_mine_student_file_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Kept final so the click listener can read the caller's extras when a row is tapped.
        final Intent intent = getIntent();
        students = intent.getParcelableArrayListExtra("studentList");
        if (students == null) {
            students = new ArrayList<>();
        }
        CustomPageTitleView customTitle = findViewById(R.id.customTitle);
        customTitle.setOnLeftClickListener(new CustomPageTitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                // The title's back arrow only closes this screen.
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<RoleInfo.StudentMapListEntity, BaseViewHolder> adapter =
                new BaseQuickAdapter<RoleInfo.StudentMapListEntity, BaseViewHolder>(R.layout.item_mine_student, students) {
                    @Override
                    protected void convert(BaseViewHolder helper, RoleInfo.StudentMapListEntity item) {
                        helper.setText(R.id.tv_name, item.getStudentName());
                    }
                };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if ("application".equals(intent.getStringExtra("come"))) {
                    Intent web = new Intent(mContext, BackWebActivity.class);
                    // replace swaps every % in the url: a url a%b with child id 7 opens a7b.
                    web.putExtra("url", intent.getStringExtra("url").replace("%", students.get(position).getStudentId()));
                    startActivity(web);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
