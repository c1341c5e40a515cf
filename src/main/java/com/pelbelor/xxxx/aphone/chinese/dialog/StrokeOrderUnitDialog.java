/*
 * Shows a bottom sheet that lists units and their sections for stroke-order study, then hands the
 * chosen section to the rest of the app. newInstance stores the response and the currently
 * selected section. initView then fills the list through buildItemList, which flattens units and
 * sections into the adapter's rows with the selected unit already open. Tapping a unit opens or
 * closes it. Tapping a section either runs a permission check or dismisses the dialog and posts a
 * ReadingItemEvent on EventBus. The top bar closes the dialog on a tap or a downward swipe, using
 * touchStartY shared between touch events.
 */
package com.pelbelor.xxxx.aphone.chinese.dialog;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.adapter.StrokeOrderLevelAdapter;
import com.pelbelor.xxxx.aphone.chinese.entity.FamousReadingLevle1Item;
import com.pelbelor.xxxx.aphone.chinese.entity.FamousReadingLevle2Item;
import com.pelbelor.xxxx.aphone.chinese.entity.RspFamousReading;
import com.pelbelor.xxxx.aphone.common.helper.ViewHelper;
import com.pelbelor.xxxx.aphone.config.PurviewManager;
import com.pelbelor.xxxx.aphone.event.ReadingItemEvent;
import com.pelbelor.xxxx.aphone.dialog.BaseFragmentDialog;
import com.pelbelor.xxxx.aphone.dialog.DialogHelper;
import com.pelbelor.xxxx.aphone.util.DensityUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 *  描述：笔顺单元列表
 */

public class StrokeOrderUnitDialog extends BaseFragmentDialog implements View.OnClickListener {

    private StrokeOrderLevelAdapter adapter;
    /**
     * Set only through newInstance; when it is null, buildItemList returns an empty list and the
     * sheet shows no rows.
     */
    private RspFamousReading reading;
    /**
     * The section to pre-open: it is passed to the adapter, and its se_id picks which unit starts
     * expanded; it may be null, in which case every unit starts collapsed.
     */
    private FamousReadingLevle2Item selectedSection;

    private FrameLayout topLayout;
    private RecyclerView recyclerView;
    /**
     * Raw screen Y of the last ACTION_DOWN on the top bar, read again on ACTION_UP to measure how
     * far the finger moved.
     */
    private float touchStartY;

    public static StrokeOrderUnitDialog newInstance(RspFamousReading reading, FamousReadingLevle2Item selectedSection) {
        StrokeOrderUnitDialog dialog = new StrokeOrderUnitDialog();
        dialog.reading = reading;
        dialog.selectedSection = selectedSection;
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            //设置对话框位置
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Multiplying before dividing keeps integer precision: a 1920 px screen gives 1920 * 3
            // / 4 = 1440 px, while 3 / 4 alone would be 0.
            layoutParams.height = DensityUtil.getScreenHeight(getContext()) * 3 / 4;
            dialogWindow.setAttributes(layoutParams);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_stroke_order;
    }

    @Override
    public void initView(ViewHelper helper, final BaseFragmentDialog dialog) {
        recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        topLayout = (FrameLayout) helper.getView(R.id.fl_top);
        topLayout.setOnClickListener(this);

        setupTouchListener();

        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Created with no data; the rows arrive through setNewData after the adapter is attached
        // below.
        adapter = new StrokeOrderLevelAdapter(getActivity(), null, 1, selectedSection);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                final Object item = StrokeOrderUnitDialog.this.adapter.getItem(pos);
                if (item instanceof MultiItemEntity) {
                    int type = ((MultiItemEntity) item).getItemType();
                    // TYPE_UNIT (1) is a unit row and TYPE_ITEM (2) is a section row, matching the
                    // getItemType values of the two entity classes. The casts below rely on that
                    // mapping.
                    if (type == StrokeOrderLevelAdapter.TYPE_UNIT) {
                        FamousReadingLevle1Item unitItem = (FamousReadingLevle1Item) item;
                        if (unitItem.isExpanded()) {
                            // expand and collapse take a position that counts header views, so the
                            // header count is added to the data position pos.
                            StrokeOrderUnitDialog.this.adapter.collapse(StrokeOrderUnitDialog.this.adapter.getHeaderLayoutCount() + pos);
                        } else {
                            StrokeOrderUnitDialog.this.adapter.expand(StrokeOrderUnitDialog.this.adapter.getHeaderLayoutCount() + pos);
                        }
                    } else if (type == StrokeOrderLevelAdapter.TYPE_ITEM) {
                        FamousReadingLevle2Item sectionItem = (FamousReadingLevle2Item) item;
                        // lock 1 sends the section through the purview check; any other value
                        // opens it directly.
                        if (sectionItem.lock == 1) {
                            if (TextUtils.isEmpty("ZHL_SYNC_IN_CHINESE_CLASS")) {
                                StrokeOrderUnitDialog.this.toast("数据错误,请重试");
                            } else if (PurviewManager.hasPurviewOrMember4Or7Or8("ZHL_SYNC_IN_CHINESE_CLASS")) {
                                //已开通权限
                                StrokeOrderUnitDialog.this.dismissAllowingStateLoss();
                                // Broadcasts the chosen section to subscribers after dismissing;
                                // this dialog does not open the section itself.
                                EventBus.getDefault().post(new ReadingItemEvent(sectionItem));
                            } else {
                                //未开通权限
                                DialogHelper.showPurviewDialog(StrokeOrderUnitDialog.this.getActivity(), false,
                                        "ZHL_EXAMINATION",
                                        "语文同步学");
                            }
                        } else {
                            // Unlocked sections skip the permission check and go straight to
                            // dismiss and post.
                            StrokeOrderUnitDialog.this.dismissAllowingStateLoss();
                            EventBus.getDefault().post(new ReadingItemEvent(sectionItem));
                        }
                    }
                }
            }
        });

        recyclerView.setAdapter(adapter);
        // Filled only after setAdapter, so the adapter is already attached when the flat list
        // arrives.
        adapter.setNewData(buildItemList(reading));
    }

    private void setupTouchListener() {
        topLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            //定义手指开始触碰的坐标、离开屏幕的坐标
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    //手指开始触碰
                    case MotionEvent.ACTION_DOWN:
                        touchStartY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // 手指离开
                        float touchEndY = event.getRawY();
                        float offsetY = touchStartY - touchEndY;
                        // A negative offset means the finger ended lower than it started; more
                        // than 100 px downward dismisses, e.g. down at 400 and up at 560 gives
                        // -160.
                        if (offsetY < 0 && Math.abs(offsetY) > 100) {
                            StrokeOrderUnitDialog.this.dismissAllowingStateLoss();
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the layout's own touch handling
                // and its click listener still run.
                return false;
            }
        });
    }

    /**
     * Builds the flat row list the expandable adapter needs: each unit, followed by its sections
     * only when that unit starts expanded.
     */
    private List<MultiItemEntity> buildItemList(RspFamousReading reading) {
        List<MultiItemEntity> refreshList = new ArrayList<>();
        if (reading != null) {
            for (int i = 0; i < reading.unit_list.size(); i++) {
                FamousReadingLevle1Item unitItem = reading.unit_list.get(i);
                // Every unit starts collapsed, and its section_list becomes its sub items so that
                // a later expand can insert them.
                unitItem.setExpanded(false);
                unitItem.setSubItems(unitItem.section_list);
                refreshList.add(unitItem);

                for (FamousReadingLevle2Item sectionItem : unitItem.section_list) {
                    if (selectedSection != null) {
                        if (sectionItem.se_id == selectedSection.se_id) {
                            //自动展开选中的条目
                            unitItem.setExpanded(true);
                            // An expanded unit's children must already sit right after it in the
                            // flat list, so the sections are added here once the selected se_id is
                            // found.
                            refreshList.addAll(unitItem.section_list);//展开其他二级元素
                        }
                    }
                }
            }
        }
        return refreshList;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_top:
                // A tap on the top bar closes the dialog, in addition to the swipe check in
                // setupTouchListener.
                dismissAllowingStateLoss();
                break;
        }
        // Reports the click to the analytics helper after handling, for every view id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
