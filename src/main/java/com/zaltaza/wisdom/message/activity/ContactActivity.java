/*
 * Shows the user's contacts as a list sorted by the pinyin of their names, with a letter bar on
 * the side for jumping to each letter's section. initView reads the stored userId, builds the list
 * and asks ContactPresenter for contacts. The presenter answers through showContact, loadSuccess
 * or showError. showContact gives each entry a pinyin and a first letter, sorts the entries and
 * replaces the adapter data. Tapping an entry opens PersonSpaceActivity for that user. The letter
 * bar and the scroll listener share targetPosition and pendingScroll, so a section that lands
 * below the screen is lifted to the top after the first scroll.
 */
package com.zaltaza.wisdom.message.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.BaseActivity;
import com.zaltaza.wisdom.base.loader.PresenterFactory;
import com.zaltaza.wisdom.base.model.GlobalToken;
import com.zaltaza.wisdom.social.activity.PersonSpaceActivity;
import com.zaltaza.wisdom.social.adapter.ContactAdapter;
import com.zaltaza.wisdom.social.presenter.ContactPresenter;
import com.zaltaza.wisdom.social.model.Contact;
import com.zaltaza.wisdom.social.view.ContactView;
import com.zaltaza.wisdom.utils.HanziToPinyin;
import com.zaltaza.wisdom.utils.SPUtils;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.zaltaza.wisdom.widget.SectionBar;
import com.ycedu.wisdom.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class ContactActivity extends BaseActivity<ContactPresenter, ContactView> implements SwipeRefreshLayout.OnRefreshListener,
        ContactView, SectionBar.OnTouchingLetterChangedListener {
    @BindView(R.id.customTitle)
    CustomPageTitleView customTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.user_dialog)
    TextView userDialog;
    @BindView(R.id.sectionBar)
    SectionBar sectionBar;
    private ContactAdapter contactAdapter;
    private LinearLayoutManager layoutManager;
    private List<Contact.ConnectionListEntity> contacts;
    private String userId;
    /**
     * Set when the target section lies below the visible rows. In that case scrollToPosition only
     * brings the row in at the bottom edge, and the next onScrolled call moves it to the top and
     * clears this flag.
     */
    private boolean pendingScroll = false;
    /**
     * Position last looked up from the letter bar; a -1 from the adapter skips scrolling.
     */
    private int targetPosition = 0;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_message_contact;
    }

    @NonNull
    @Override
    protected PresenterFactory<ContactPresenter> getPresenterFactory() {
        return new PresenterFactory<ContactPresenter>() {
            @NonNull
            @Override
            public ContactPresenter create() {
                return new ContactPresenter();
            }
        };
    }

    @Override
    public void initView() {
        // Falls back to an empty string when no userId is stored, and that empty id is still sent
        // to the presenter.
        userId = (String) SPUtils.get(mContext, "userId", "");
        sectionBar.setTextView(userDialog);
        // Pull-to-refresh stays off until the first load ends; stopRefreshing turns it on from
        // loadSuccess or showError.
        refreshLayout.setEnabled(false);
        initEmptyView(recyclerView);
        // Must run before initListeners, which uses the contactAdapter and layoutManager created
        // here.
        initRecyclerView();
        initRefreshLayout();
        loadContacts();
        initListeners();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.refreshColor));
        refreshLayout.setEnabled(false);
    }

    private void initListeners() {
        sectionBar.setOnTouchingLetterChangedListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 目标项在跳转后才出现在屏幕上时，再将其滚动到顶部
                if (pendingScroll) {
                    pendingScroll = false;
                    // Index of the target among the attached children. With target 30 and first
                    // visible 25, n is 5, and scrolling by that child's top offset puts it at the
                    // top.
                    int n = targetPosition - layoutManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < recyclerView.getChildCount()) {
                        int top = recyclerView.getChildAt(n).getTop();
                        recyclerView.scrollBy(0, top);
                    }
                }
            }
        });
        contactAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CircleImageView iv_portrait = view.findViewById(R.id.iv_portrait);
                contacts.get(position).getRoleId();
                // The position is used as an index into contacts, and that entry's user id is
                // passed on as findUserId.
                String chatId = contacts.get(position).getUserId();
                Intent intent = new Intent(ContactActivity.this.mContext, PersonSpaceActivity.class);
                intent.putExtra("findUserId", chatId);
                startActivity(intent);

            }
        });
        customTitle.setOnLeftClickListener(new CustomPageTitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }

    private void loadContacts() {
        // A null or empty token is sent as an empty string.
        mPresenter.getContact(userId, TextUtils.isEmpty(GlobalToken.getToken()) ? "" : GlobalToken.getToken());
    }

    /**
     * Called when a swipe gesture triggers a refresh.
     */
    @Override
    public void onRefresh() {
        // The list is cleared first, so it stays empty until a non-empty result reaches
        // sortAndDisplay.
        contacts.clear();
        contactAdapter.notifyDataSetChanged();
        loadContacts();
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        contacts = new ArrayList<>();
        contactAdapter = new ContactAdapter(contacts);
        recyclerView.setAdapter(contactAdapter);
    }

    @Override
    public void showContact(Contact contact) {
        // A null or empty result leaves the current list unchanged.
        if (contact == null || contact.getConnectionList() == null || contact.getConnectionList().size() <= 0) {

        } else {
            sortAndDisplay(contact.getConnectionList());
        }
    }

    /**
     * 设置字母 排序
     */
    private void sortAndDisplay(List<Contact.ConnectionListEntity> lists) {
        // No scheduler is given, so this subscription visits every entry on the current thread
        // before the sort below. Each entry therefore has its first letter by the time it is
        // compared.
        Observable.from(lists).subscribe(new Action1<Contact.ConnectionListEntity>() {
            @Override
            public void call(Contact.ConnectionListEntity connection) {
                if (!TextUtils.isEmpty(connection.getName())) {
                    // For example, a pinyin of "zhang" gives first letter "Z", while a pinyin
                    // starting with a digit or symbol gets "#". Entries with empty names get "#"
                    // and no pinyin, and the comparator never reads pinyin for "#" entries.
                    String pinYin = HanziToPinyin.getPinYin(connection.getName());
                    connection.setPinyin(pinYin);
                    String str = pinYin.substring
                            (0, 1).toUpperCase();
                    if (str.matches("[A-Z]")) { // 正则表达式，判断首字母是否是英文字母
                        connection.setFirstLetter(str);
                    } else {
                        connection.setFirstLetter("#");
                    }
                } else {
                    connection.setFirstLetter("#");
                }
            }
        });
        // Puts every "#" entry after all lettered ones, in their received order because the sort
        // is stable. The rest are ordered by case-sensitive comparison of their pinyin, for
        // example "li", then "wang", then a "#" entry.
        Collections.sort(lists, new Comparator<Contact.ConnectionListEntity>() {
            @Override
            public int compare(Contact.ConnectionListEntity o1, Contact.ConnectionListEntity o2) {
                if ("#".equals(o1.getFirstLetter()) && "#".equals(o2.getFirstLetter())) {
                    return 0;
                } else if ("#".equals(o1.getFirstLetter())) {
                    return 1;
                } else if ("#".equals(o2.getFirstLetter())) {
                    return -1;
                } else {
                    return o1.getPinyin().compareTo(o2.getPinyin());
                }
            }
        });
        contactAdapter.replaceData(lists);
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog();
    }

    @Override
    public void loadSuccess() {
        dismissLoadingDialog();
        stopRefreshing(refreshLayout);
    }

    @Override
    public void showError(String errorMsg) {
        dismissLoadingDialog();
        stopRefreshing(refreshLayout);
        ToastUtils.showShort(BaseApplication.getContext(), errorMsg);
        // On error the adapter shows notDataView in place of rows.
        contactAdapter.setEmptyView(notDataView);
    }

    @Override
    public void loadFail() {

    }

    /**
     * 停止刷新
     * <p/>
     * 设置 enable
     *
     * @param layout 刷新layout
     */
    private void stopRefreshing(SwipeRefreshLayout layout) {
        if (layout.isRefreshing()) {
            layout.setRefreshing(false);
        }
        if (!layout.isEnabled()) {
            layout.setEnabled(true);
        }
    }


    @Override
    public void onTouchingLetterChanged(String s) {
        if (contactAdapter != null) {
            // Only the first character of s is used to find the section, so s must not be empty.
            targetPosition = contactAdapter.getPositionForSection(s.charAt(0));//根据当前首字母的获取当前item的位置
        }
        if (targetPosition != -1) {
            scrollToPosition(targetPosition);
        }
    }

    /**
     * Scrolls so that item n ends at the top where possible. With rows 10 to 20 visible, n = 5 is
     * scrolled into view from above. n = 15 is child 5 and is moved up by its top offset. n = 40
     * is first brought in at the bottom, and pendingScroll finishes the move in onScrolled.
     */
    private void scrollToPosition(int n) {
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            recyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            // n - firstItem turns the adapter position into an index among the attached child
            // views.
            int top = recyclerView.getChildAt(n - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(n);
            pendingScroll = true;
        }
    }

}
