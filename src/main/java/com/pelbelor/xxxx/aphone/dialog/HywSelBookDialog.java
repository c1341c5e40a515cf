/*
 * Bottom sheet that walks the user through three tabbed pages: grade/term, textbook edition and
 * exercise book. The pages are child fragments that talk to this dialog through EventBus. Each
 * onEventMainThread handler looks up a later page by offset from the current page, hands it the
 * chosen data, and on some events advances the pager. The dialog registers with EventBus while
 * building its view and unregisters in onDestroy. The optional last book is passed along so the
 * pages can preselect the previous choice.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.fragment.BaseNoTitileDialogFragment;
import com.pelbelor.xxxx.aphone.common.helper.ViewHelper;
import com.pelbelor.xxxx.aphone.english.adapter.BookSelectPagerAdapter;
import com.pelbelor.xxxx.aphone.english.fragment.HywEditionFragment;
import com.pelbelor.xxxx.aphone.english.fragment.HywExerciseFragment;
import com.pelbelor.xxxx.aphone.english.fragment.HywGradeVolumeFragment;
import com.pelbelor.xxxx.aphone.entity.HywGradeVolumeEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.event.BookSelectFinishEvent;
import com.pelbelor.xxxx.aphone.event.ChosenEditionAltEvent;
import com.pelbelor.xxxx.aphone.event.ChosenEditionEvent;
import com.pelbelor.xxxx.aphone.event.CountEvent;
import com.pelbelor.xxxx.aphone.event.SelectEvent;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zhl.common.base.BaseFragment;

public class HywSelBookDialog extends BaseNoTitileDialogFragment {
    private static final String gradeVolumeKey = "grade_volume";
    private static final String lastBookKey = "last_book";
    /**
     * The order is fixed: 0 grade/volume, 1 edition, 2 exercise. The event handlers rely on this
     * order when they cast fragments.get(curIndex + offset).
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Titles pair with the fragments by index, so both lists must keep the same order.
     */
    private ArrayList<String> tabTitles = new ArrayList<>(Arrays.asList("年级学期", "教材版本", "所用教辅"));

    private BookSelectPagerAdapter pagerAdapter = null;
    private List<HywGradeVolumeEntity> gradeVolumes;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private NewUserBookInfoEntity lastBook;

    private ImageView closeView;

    /**
     * gradeVolumes must be a Serializable list at runtime, or the cast throws.
     */
    public static HywSelBookDialog newInstance(List<HywGradeVolumeEntity> gradeVolumes, NewUserBookInfoEntity lastBook) {
        HywSelBookDialog fragment = new HywSelBookDialog();

        Bundle args = new Bundle();
        args.putSerializable(gradeVolumeKey, (Serializable) gradeVolumes);
        args.putSerializable(lastBookKey, lastBook);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setupViewPager uses viewPager and tabLayout, which are assigned only in initView, so it
        // has to run after the base view creation.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setupViewPager();
        return view;
    }

    private void setupViewPager() {
        //订阅EventBus
        EventBus.getDefault().register(this);
        // Missing arguments leave gradeVolumes and lastBook null, and those nulls are passed on to
        // the first page.
        if (getArguments() != null && getArguments().getSerializable(gradeVolumeKey) != null) {
            gradeVolumes = (List<HywGradeVolumeEntity>) getArguments().getSerializable(gradeVolumeKey);
        }
        if (getArguments() != null && getArguments().getSerializable(lastBookKey) != null) {
            lastBook = (NewUserBookInfoEntity) getArguments().getSerializable(lastBookKey);
        }

        fragments.add(HywGradeVolumeFragment.newInstance(gradeVolumes, lastBook));
        fragments.add(HywEditionFragment.newInstance());
        fragments.add(HywExerciseFragment.newInstance());

        pagerAdapter = new BookSelectPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // A limit of four exceeds the three pages, so every page stays alive and the handlers can
        // call the fragments directly.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_hyw_book_select;
    }

    @Override
    public void initView(ViewHelper helper, BaseNoTitileDialogFragment dialog) {
        closeView = (ImageView) helper.getView(R.id.iv_cancel);
        tabLayout = (TabLayout) helper.getView(R.id.tab);
        viewPager = (ViewPager) helper.getView(R.id.vp);
        closeView.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 显示在底部并铺满宽度
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                // Dismisses without requiring saved state, so a click after the host has saved its
                // state does not throw.
                dismissAllowingStateLoss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Updates the edition page without changing tabs, passing lastBook so that page can preselect
     * the previous edition. For example, from page 0 it fills page 1 with
     * gradeVolumes[event.selectedIndex].
     */
    public void onEventMainThread(SelectEvent event) {
        int curIndex = viewPager.getCurrentItem();
        HywEditionFragment fragment = (HywEditionFragment) fragments.get(curIndex + 1);
        fragment.setGradeVolume(gradeVolumes.get(event.selectedIndex), lastBook);
    }

    public void onEventMainThread(CountEvent event) {
        // curIndex is read before the move, so curIndex + 1 is the page just shown. For example,
        // from page 0 the pager moves to 1, which receives gradeVolumes[event.count] with no last
        // book.
        int curIndex = viewPager.getCurrentItem();
        viewPager.setCurrentItem(curIndex + 1);
        HywEditionFragment fragment = (HywEditionFragment) fragments.get(curIndex + 1);
        fragment.setGradeVolume(gradeVolumes.get(event.count), null);
    }

    public void onEventMainThread(ChosenEditionAltEvent event) {
        // Reaches two pages ahead without moving the pager. From page 0 this is the exercise page
        // at index 2, refreshed with lastBook for preselection.
        int curIndex = viewPager.getCurrentItem();
        HywExerciseFragment fragment = (HywExerciseFragment) fragments.get(curIndex + 2);
        fragment.refreshExercises(event.gradeVolume, event.bookExercise, lastBook);
    }

    public void onEventMainThread(ChosenEditionEvent event) {
        // Moves forward one page and refreshes it with no last book. From the edition page (1)
        // this shows and fills the exercise page (2).
        int curIndex = viewPager.getCurrentItem();
        viewPager.setCurrentItem(curIndex + 1);
        HywExerciseFragment fragment = (HywExerciseFragment) fragments.get(curIndex + 1);
        fragment.refreshExercises(event.gradeVolume, event.bookExercise, null);
    }

    /**
     * Sent when the choice is complete; closing the dialog ends the flow.
     */
    public void onEventMainThread(BookSelectFinishEvent event) {
        this.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
