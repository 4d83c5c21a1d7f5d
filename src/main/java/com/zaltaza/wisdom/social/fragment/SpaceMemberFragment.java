/*
 * Lists a space's members grouped by role. showSpaceMember flattens the teacher, parent and
 * student lists into one section list, with a header row for each non-empty role followed by its
 * members, and passes it to show. Tapping a member row opens that member's person space.
 */
package com.zaltaza.wisdom.social.fragment;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.social.activity.PersonSpaceActivity;
import com.zaltaza.wisdom.social.model.SpaceMemberEntity;
import com.zaltaza.wisdom.social.model.SpaceMemberSection;
import com.zaltaza.wisdom.social.presenter.SpaceMemberPresenter;
import com.zaltaza.wisdom.social.view.SpaceMemberView;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A space's members under a header per role (id = spaceId); a member opens their person space.
 */
public class SpaceMemberFragment extends SocialListFragment<SpaceMemberPresenter> implements SpaceMemberView {

    @Override
    protected SpaceMemberPresenter newPresenter() {
        return new SpaceMemberPresenter();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        BaseQuickAdapter members = new BaseSectionQuickAdapter<SpaceMemberSection, BaseViewHolder>(R.layout.social_item_row, R.layout.social_item_section, new ArrayList<SpaceMemberSection>()) {
            @Override
            protected void convertHead(BaseViewHolder helper, SpaceMemberSection item) {
                helper.setText(R.id.tv_section, item.header);
            }

            @Override
            protected void convert(BaseViewHolder helper, SpaceMemberSection item) {
                helper.setGone(R.id.iv_portrait, true).setText(R.id.tv_title, item.t.getName());
            }
        };
        members.setOnItemClickListener((adapter, view, position) -> {
            SpaceMemberSection section = (SpaceMemberSection) adapter.getItem(position);
            // Header rows carry no member, so taps on them are ignored.
            if (!section.isHeader) {
                startActivity(new Intent(mContext, PersonSpaceActivity.class).putExtra("findUserId", section.t.getUserId()));
            }
        });
        return members;
    }

    @Override
    protected void load() {
        mPresenter.getSpaceMemberInfo(userId, token(), id);
    }

    @Override
    public void showSpaceMember(SpaceMemberEntity entity) {
        List<SpaceMemberSection> sections = new ArrayList<>();
        // Roles always appear in this fixed order, and the adapter sees them as one flat list.
        addRole(sections, "老师", entity.getTeacherList());
        addRole(sections, "家长", entity.getParentList());
        addRole(sections, "学生", entity.getStudentList());
        show(sections);
    }

    private void addRole(List<SpaceMemberSection> sections, String role, List<SpaceMemberEntity.SpaceMember> members) {
        // A null or empty role adds nothing, not even a header; if all three are empty, show gets
        // an empty list and the empty view appears. For example, two teachers and no parents give
        // "老师（2人）", two member rows, then the students' group.
        if (members != null && !members.isEmpty()) {
            sections.add(new SpaceMemberSection(true, role + "（" + members.size() + "人）"));
            for (SpaceMemberEntity.SpaceMember member : members) {
                sections.add(new SpaceMemberSection(member));
            }
        }
    }
}
