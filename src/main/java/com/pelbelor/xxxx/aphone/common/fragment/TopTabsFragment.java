/*
 * Base for bottom-tab pages with a title and a row of top tabs. initData turns each page of the
 * config from the arguments into one tab and one web fragment, in config order, then selects the
 * start tab. Subclasses give the title and may change the subject or the page built.
 */
package com.pelbelor.xxxx.aphone.common.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.config.AppPaths;
import com.pelbelor.xxxx.aphone.english.adapter.TabPagerAdapter;
import com.pelbelor.xxxx.aphone.entity.IconConfigEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.math.fragment.CommomWebFragment;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseFragment;

/** A page under a bottom tab: its title and one top tab per page of its config, the page's web page (else the member page). */
public abstract class TopTabsFragment extends BaseVpFragment {
    private static final String KEY_CONFIG = "config";
    /**
     * Kept in step with titles: index i of both lists is one tab.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private ViewPager viewPager;

    protected static <T extends TopTabsFragment> T withConfig(T fragment, IconConfigEntity config) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_CONFIG, config);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Text put in the page's title view.
     */
    protected abstract String getTitle();

    /** The subject that the web pages are opened for. */
    protected int getSubjectId() {
        // English unless a subclass overrides it.
        return SubjectEnum.ENGLISH.getSubjectId();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_top_tabs;
    }

    @Override
    public void initData() {
        ((TextView) rootView.findViewById(R.id.text_title)).setText(getTitle());
        IconConfigEntity config = getConfig();
        // Without a config or its pages, the pager gets no tabs.
        if (config != null && config.detail != null) {
            for (IconConfigEntity.DetailBeanX page : config.detail) {
                titles.add(page.title);
                fragments.add(createPage(page));
            }
        }
        viewPager = rootView.findViewById(R.id.view_pager);
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), titles, fragments));
        ((SlidingTabLayout) rootView.findViewById(R.id.tabLayout)).setViewPager(viewPager);
        // Runs after the adapter is set, with defaultTab taken from BaseVpFragment's onCreate.
        setCurrentTab(defaultTab);
    }

    /** The config handed in with withConfig. */
    protected IconConfigEntity getConfig() {
        // Null when there are no arguments.
        return getArguments() == null ? null : (IconConfigEntity) getArguments().getSerializable(KEY_CONFIG);
    }

    /** The page's web page, else the member page. */
    protected BaseFragment createPage(IconConfigEntity.DetailBeanX page) {
        // TextUtils.isEmpty covers both a null and an empty page address.
        String url = TextUtils.isEmpty(page.content_url) ? AppPaths.MEMBER_URL : page.content_url;
        return CommomWebFragment.newInstance(UrlBuilder.build(url, getSubjectId()));
    }

    /** An index outside the tabs shows tab 0. */
    public void setCurrentTab(int index) {
        // With three tabs, 2 is shown as is, while 5 or -1 show tab 0; false switches without the
        // scroll animation.
        viewPager.setCurrentItem(index >= 0 && index < fragments.size() ? index : 0, false);
    }
}
