/*
 * Turns a portal's data into sectioned rows. The introduction comes first as a header; then each
 * run of equal portalType gets a header with the type name, followed by its entries. headerTypes
 * is a list parallel to the adapter data, so a row's position gives the type behind a header.
 * convertHead uses it to show the "all" marker, and the click listener uses it to open
 * PortalListActivity for that type. load asks for the newest entries of each type, and
 * showSchoolPortal rebuilds the sections and headerTypes together.
 */
package com.zaltaza.wisdom.social.activity;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltaza.wisdom.social.model.SchoolPortal;
import com.zaltaza.wisdom.social.model.SchoolPortalSection;
import com.zaltaza.wisdom.social.presenter.SchoolPortalPresenter;
import com.zaltaza.wisdom.social.view.SchoolPortalView;
import com.ycedu.wisdom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A school's portal (extra "portalId"): its introduction and the newest entries of each type; a
 * type's header opens all its entries.
 */
public class SchoolPortalActivity extends SocialListActivity<SchoolPortalPresenter> implements SchoolPortalView {

    /**
     * The number of newest entries requested per type, sent as a string parameter.
     */
    private static final String NEWEST_PER_TYPE = "3";
    /**
     * Read in createAdapter, which runs before the first load(), so load always has it.
     */
    private String portalId;
    /**
     * Must stay index-aligned with the adapter data, which is why it is cleared and rebuilt in the
     * same pass as the sections.
     */
    private final List<String> headerTypes = new ArrayList<>();

    @Override
    protected SchoolPortalPresenter newPresenter() {
        return new SchoolPortalPresenter();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        portalId = getIntent().getStringExtra("portalId");
        BaseQuickAdapter portal = new BaseSectionQuickAdapter<SchoolPortalSection, BaseViewHolder>(R.layout.social_item_row, R.layout.social_item_section, new ArrayList<SchoolPortalSection>()) {
            @Override
            protected void convertHead(BaseViewHolder helper, SchoolPortalSection item) {
                // Finds the row's position with indexOf. Only type headers have a non-null type,
                // so the introduction header never shows the "all" marker.
                helper.setText(R.id.tv_section, item.header).setVisible(R.id.tv_all, headerTypes.get(mData.indexOf(item)) != null);
            }

            @Override
            protected void convert(BaseViewHolder helper, SchoolPortalSection item) {
                helper.setText(R.id.tv_title, item.t.getTitle()).setText(R.id.tv_content, item.t.getContent() + "\n" + item.t.getCreateTime());
            }
        };
        portal.setOnItemClickListener((adapter, view, position) -> {
            SchoolPortalSection section = (SchoolPortalSection) adapter.getItem(position);
            // Only type headers open a list; the introduction header and entry rows hold null in
            // headerTypes and do nothing.
            if (section.isHeader && headerTypes.get(position) != null) {
                startActivity(new Intent(mContext, PortalListActivity.class).putExtra("portalId", portalId)
                        .putExtra("portalType", headerTypes.get(position)).putExtra("typeName", section.header));
            }
        });
        return portal;
    }

    @Override
    protected void load() {
        mPresenter.getSchoolPortalInfo(userId, token(), portalId, NEWEST_PER_TYPE);
    }

    /**
     * Sections: the introduction, then per type its name and entries. headerTypes keeps, row by
     * row, the type a header stands for (null for other rows).
     */
    @Override
    public void showSchoolPortal(SchoolPortal schoolPortal) {
        setTitleText(schoolPortal.getName());
        List<SchoolPortalSection> sections = new ArrayList<>();
        headerTypes.clear();
        sections.add(new SchoolPortalSection(true, schoolPortal.getIntroduction()));
        headerTypes.add(null);
        String type = null;
        for (SchoolPortal.PortalEntity entity : schoolPortal.getPortalList()) {
            // A new header starts whenever portalType differs from the previous entry's. Entries
            // therefore need to arrive grouped by type, or one type gets several headers. Example:
            // types A, A, B give intro, header A, entry, entry, header B, entry, with headerTypes
            // null, A, null, null, B, null.
            if (!entity.getPortalType().equals(type)) {
                type = entity.getPortalType();
                sections.add(new SchoolPortalSection(true, entity.getTypeName()));
                headerTypes.add(type);
            }
            sections.add(new SchoolPortalSection(entity));
            headerTypes.add(null);
        }
        // show() swaps the data only after headerTypes is complete, so binding always sees two
        // lists of the same length.
        show(sections);
    }
}
