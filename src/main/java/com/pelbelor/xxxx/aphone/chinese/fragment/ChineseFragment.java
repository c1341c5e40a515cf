/*
 * Hosts the Chinese subject home page: a header with sign-in, member and message icons above a tab
 * strip and pager whose pages come from an IconConfigEntity. newInstance puts the config into the
 * arguments, and initData reads it back. setupTabs then turns each non-null detail entry into a
 * title and a page fragment. It chooses a web page when content_url is set and a fixed page by
 * page_id otherwise. The fragment registers with EventBus in getLayoutId and unregisters in
 * onDestroy, and it refreshes the sign-in icon on init and on every SignInEvent.
 */
package com.pelbelor.xxxx.aphone.chinese.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.common.fragment.FrameHomeworkFragment;
import com.pelbelor.xxxx.aphone.common.fragment.TeachingAssistantFragment;
import com.pelbelor.xxxx.aphone.config.AppPaths;
import com.pelbelor.xxxx.aphone.config.EntranceType;
import com.pelbelor.xxxx.aphone.event.SignInEvent;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.WebViewActivity;
import com.pelbelor.xxxx.aphone.english.adapter.TabPagerAdapter;
import com.pelbelor.xxxx.aphone.entity.IconConfigEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.math.fragment.CommomWebFragment;
import com.pelbelor.xxxx.aphone.personal.activity.MeSignInActivity;
import com.pelbelor.xxxx.aphone.util.SignInHelper;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.grade.WebUrls;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseFragment;

/**
 * 描述: 语文主页
 */
public class ChineseFragment extends BaseVpFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.iv_sign_in)
    ImageView ivSignIn;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.text_title)
    TextView textTitle;
    /**
     * Pages and their tab titles are kept in step: setupTabs adds to both lists or to neither for
     * each entry, so index i names the same tab in each.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * Never null after initData, which falls back to an empty entity that yields no tabs.
     */
    private IconConfigEntity config;
    private TabPagerAdapter pagerAdapter;

    public static ChineseFragment newInstance(IconConfigEntity entity) {
        ChineseFragment chineseFragment = new ChineseFragment();
        Bundle bundle = new Bundle();
        // Stored as a Serializable in the arguments, so the framework can restore it if the
        // fragment is recreated.
        bundle.putSerializable("CHINESE_CONFIG", entity);
        chineseFragment.setArguments(bundle);
        return chineseFragment;
    }


    @Override
    public int getLayoutId() {
        // Registration happens here rather than in a lifecycle method; onDestroy holds the
        // matching unregister.
        EventBus.getDefault().register(this);
        return R.layout.fragment_chinese;

    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before the views and adapter exist, hence the guards; once they exist, the
        // visibility is forwarded to the current page so that page can react to it too.
        if (pagerAdapter != null && viewPager != null && fragments.size() > 0) {
            Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
            fragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void initData() {

        if (getArguments() != null) {
            config = (IconConfigEntity) getArguments().getSerializable("CHINESE_CONFIG");
        }
        // Missing arguments and a missing entry both end with an empty config rather than null.
        if (config == null) {
            config = new IconConfigEntity();
        }

        textTitle.setText(getResources().getString(R.string.chinese_title));
        setupTabs();
        viewPager.addOnPageChangeListener(this);
        // defaultTab is inherited; setCurrentTab clamps it to a valid index and then resets it to
        // 0.
        setCurrentTab(this.defaultTab);
        refreshSignInState();
    }

    private void setupTabs() {
        fragments.clear();
        titles.clear();
        // Null entries are skipped entirely, adding neither a title nor a page.
        if (config != null && config.detail != null && config.detail.size() > 0) {
            for (int i = 0; i < config.detail.size(); i++) {
                IconConfigEntity.DetailBeanX detailBean = config.detail.get(i);
                if (detailBean != null) {
                    if (!TextUtils.isEmpty(detailBean.title)) {
                        titles.add(detailBean.title);
                    } else {
                        // An empty title falls back to a fixed name by page_id, e.g. page_id 33
                        // gives 老师作业.
                        titles.add(getPageTitle(detailBean));
                    }
                    if (!TextUtils.isEmpty(detailBean.content_url)) {
                        // A content_url overrides page_id: the page becomes a web view of a URL
                        // built by UrlBuilder from that address and the Chinese subject id.
                        fragments.add(CommomWebFragment.newInstance(UrlBuilder.build(detailBean.content_url, SubjectEnum.CHINESE.getSubjectId())));
                    } else {
                        addPageFragment(detailBean);
                    }
                }
            }
        }

        // The adapter is rebuilt on every call, so it takes the freshly filled lists.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        pagerAdapter.notifyDataSetChanged();
        // Icons are loaded only after the tab strip is bound to the pager, because they go into
        // the strip's icon views.
        loadTabIcons();
    }

    private String getPageTitle(IconConfigEntity.DetailBeanX detailBean) {
        switch (detailBean.page_id) {
            case 20:
                return "同步辅导";
            case 31:
                return "语文培优";
            case 32:
                return "教辅资源";
            case 33:
                return "老师作业";
            default:
                // Unknown page ids share the name of page 20.
                return "同步辅导";
        }
    }

    private void addPageFragment(IconConfigEntity.DetailBeanX detailBean) {
        switch (detailBean.page_id) {
            case 20:
                // Example: an entry with page_id 20 and no content_url becomes a
                // ChineseSynchronizeFragment built from the entry itself.
                fragments.add(ChineseSynchronizeFragment.newInstance(detailBean));
                break;
            case 31:
                fragments.add(CommomWebFragment.newInstance(UrlBuilder.build(WebUrls.CHINESE_IMPROVE_URL, SubjectEnum.CHINESE.getSubjectId())));
                break;
            case 32:
                fragments.add(TeachingAssistantFragment.newInstance(SubjectEnum.CHINESE.getSubjectId()));
                break;
            case 33:
                fragments.add(FrameHomeworkFragment.newInstance(SubjectEnum.CHINESE.getSubjectId()));
                break;
            default:
                // Any other page_id shows the member web page.
                fragments.add(CommomWebFragment.newInstance(UrlBuilder.build(AppPaths.MEMBER_URL, SubjectEnum.CHINESE.getSubjectId())));
                break;
        }
    }

    private void loadTabIcons() {
        if (config != null && config.detail != null && config.detail.size() > 0) {
            for (int i = 0; i < config.detail.size(); i++) {
                IconConfigEntity.DetailBeanX detailBean = config.detail.get(i);
                if (detailBean != null && !TextUtils.isEmpty(detailBean.flag_url)) {
                    // Icons are placed by the entry's index in config.detail, and only when the
                    // strip already has a tab at that index.
                    if (tabLayout.getTabCount() > i) {
                        Glide.with(getActivity())
                                .asBitmap()
                                .load(detailBean.flag_url)
                                .into(tabLayout.getIconView(i));
                    }
                }
            }
        }
    }

    /**
     * EventBus calls this method name on the main thread for each posted SignInEvent, so views can
     * be updated here.
     */
    public void onEventMainThread(SignInEvent event) {
        refreshSignInState();
    }

    private void refreshSignInState() {
        // The icon changes only when the callback reports back: sign_in_ok when signed in,
        // sign_in_no otherwise.
        SignInHelper.checkSignIn(getContext(), new SignInHelper.SignInCallback() {
            @Override
            public void onResult(boolean isSignIn) {
                if (isSignIn) {
                    ivSignIn.setImageResource(R.drawable.sign_in_ok);
                } else {
                    ivSignIn.setImageResource(R.drawable.sign_in_no);
                }
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // The tab strip is the SlidingTabLayout's first child, a LinearLayout holding one view
            // per tab.
            View tabView = ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(i);
            boolean selected = i == position;
            TextView tabTitle = tabView.findViewById(R.id.tv_tab_title);
            if (tabTitle != null) {
                // Only the selected tab's title is bold; all the others are set back to normal.
                tabTitle.setTypeface(selected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.iv_vip,R.id.iv_msg, R.id.iv_sign_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sign_in:
                // Each icon opens its own screen and returns; any other id does nothing.
                MeSignInActivity.start(context);
                return;
            case R.id.iv_vip:
                // The member page URL is built from the subject id and a label naming this header
                // as the entry point.
                CommonWebViewActivity.start(getContext(),
                        UrlBuilder.build(AppPaths.MEMBER_URL, SubjectEnum.CHINESE.getSubjectId(), "语文主页头部"),
                        true);
                return;
            case R.id.iv_msg:
                WebViewActivity.start(context, EntranceType.DISCOVER);
                return;
        }
    }

    public void setCurrentTab(final int tabIndex) {
        int index = tabIndex;
        // Out-of-range indexes fall back to the first tab, e.g. 5 with three tabs, or -1, both
        // become 0.
        if (tabIndex < 0 || tabIndex >= tabLayout.getTabCount()) {
            index = 0;
        }
        // Passing false jumps straight to the page without the scroll animation.
        viewPager.setCurrentItem(index, false);
        // Clears the inherited default so it takes effect only once.
        defaultTab = 0;
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in getLayoutId.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
