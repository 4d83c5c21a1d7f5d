/*
 * Lists the groups of the space whose id arrives as the fragment argument, one row per group with
 * its name and member text. load requests them, and showClassGroups passes them to the shared
 * show, which also handles an empty result.
 */
package com.zaltaza.wisdom.social.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.social.model.ClassGroup;
import com.zaltaza.wisdom.social.presenter.ClassGroupPresenter;
import com.zaltaza.wisdom.social.view.ClassGroupView;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A space's groups with their members (id = spaceId).
 */
public class ClassGroupFragment extends SocialListFragment<ClassGroupPresenter> implements ClassGroupView {

    @Override
    protected ClassGroupPresenter newPresenter() {
        return new ClassGroupPresenter();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new BaseQuickAdapter<ClassGroup, BaseViewHolder>(R.layout.social_item_row, new ArrayList<ClassGroup>()) {
            @Override
            protected void convert(BaseViewHolder helper, ClassGroup item) {
                helper.setText(R.id.tv_title, item.getTeamName()).setText(R.id.tv_content, item.getTeamMember());
            }
        };
    }

    @Override
    protected void load() {
        // id is the space id set through withId; userId and token come from SocialListFragment.
        mPresenter.getClassGroupInfo(userId, token(), id);
    }

    @Override
    public void showClassGroups(List<ClassGroup> classGroups) {
        show(classGroups);
    }
}
