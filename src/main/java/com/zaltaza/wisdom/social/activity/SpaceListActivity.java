/*
 * Picks one of two adapters from the type extra: a sectioned list of schools for TYPE_SCHOOL, and
 * a flat list of spaces otherwise. load chooses the presenter call by the same type. The presenter
 * answers through showSchoolSections or showSpaceList, whichever matches the adapter that was
 * built. The type is read once in createAdapter, before the first load, and reused on every
 * refresh.
 */
package com.zaltaza.wisdom.social.activity;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.social.model.SchoolListSection;
import com.zaltaza.wisdom.social.model.SpaceListEntity;
import com.zaltaza.wisdom.social.presenter.SpaceListPresenter;
import com.zaltaza.wisdom.social.view.SpaceListView;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's spaces of one kind (extra "type": TYPE_*); a space opens its home. The school kind
 * lists schools by level instead, and a school opens its portal.
 */
public class SpaceListActivity extends SocialListActivity<SpaceListPresenter> implements SpaceListView {

    public static final String TYPE_SCHOOL = "1";
    public static final String TYPE_GRADE = "2";
    public static final String TYPE_CLASS = "3";
    public static final String TYPE_TEACH = "4";
    public static final String TYPE_GROUP = "5";
    /**
     * Indexed by type minus one, so "1" to "5" map to these titles in the same order as the TYPE_
     * constants.
     */
    private static final String[] TITLES = {"学校空间", "年级空间", "班级空间", "教研组空间", "小组空间"};
    /**
     * Set in createAdapter and read by every load; initView calls createAdapter first, so it is
     * set before any request.
     */
    private String type;

    @Override
    protected SpaceListPresenter newPresenter() {
        return new SpaceListPresenter();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        type = getIntent().getStringExtra("type");
        // Example: type "3" gives index 2, which is "班级空间". A missing or non-numeric type throws
        // in parseInt, and a number outside 1 to 5 throws on the array index.
        setTitleText(TITLES[Integer.parseInt(type) - 1]);
        if (TYPE_SCHOOL.equals(type)) {
            BaseQuickAdapter schools = new BaseSectionQuickAdapter<SchoolListSection, BaseViewHolder>(R.layout.social_item_row, R.layout.social_item_section, new ArrayList<SchoolListSection>()) {
                @Override
                protected void convertHead(BaseViewHolder helper, SchoolListSection item) {
                    helper.setText(R.id.tv_section, item.header);
                }

                @Override
                protected void convert(BaseViewHolder helper, SchoolListSection item) {
                    helper.setText(R.id.tv_title, item.t.getName());
                }
            };
            schools.setOnItemClickListener((adapter, view, position) -> {
                SchoolListSection section = (SchoolListSection) adapter.getItem(position);
                // Headers only group the schools; a tap opens a portal only on a school row.
                if (!section.isHeader) {
                    startActivity(new Intent(mContext, SchoolPortalActivity.class).putExtra("portalId", section.t.getPortalId()));
                }
            });
            return schools;
        }
        BaseQuickAdapter<SpaceListEntity.BaseSpaceListEntity, BaseViewHolder> spaces = new BaseQuickAdapter<SpaceListEntity.BaseSpaceListEntity, BaseViewHolder>(R.layout.social_item_row, new ArrayList<SpaceListEntity.BaseSpaceListEntity>()) {
            @Override
            protected void convert(BaseViewHolder helper, SpaceListEntity.BaseSpaceListEntity item) {
                helper.setText(R.id.tv_title, item.getSpaceName()).setText(R.id.tv_content, "管理员：" + item.getSpaceManager() + "  成员：" + item.getSpaceMember() + "人");
            }
        };
        // The whole space entity goes into the extra, so SpaceHomeActivity can show its header and
        // tabs without fetching it.
        spaces.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(mContext, SpaceHomeActivity.class)
                .putExtra("space", (SpaceListEntity.BaseSpaceListEntity) adapter.getItem(position))));
        return spaces;
    }

    @Override
    protected void load() {
        // Every branch still passes the type itself. "5", and any other value that got past the
        // title lookup, reaches the group request.
        switch (type) {
            case TYPE_SCHOOL:
                mPresenter.getSchoolSpaceList(userId, token(), type);
                break;
            case TYPE_GRADE:
                mPresenter.getGradeSpaceList(userId, token(), type);
                break;
            case TYPE_CLASS:
                mPresenter.getClassSpaceList(userId, token(), type);
                break;
            case TYPE_TEACH:
                mPresenter.getTeachSpaceList(userId, token(), type);
                break;
            default:
                mPresenter.getGroupSpaceList(userId, token(), type);
                break;
        }
    }

    @Override
    public void showSpaceList(List<SpaceListEntity.BaseSpaceListEntity> entities) {
        show(entities);
    }

    /**
     * Called only for the school kind, whose adapter expects SchoolListSection rows.
     */
    @Override
    public void showSchoolSections(List<SchoolListSection> schoolSections) {
        show(schoolSections);
    }
}
