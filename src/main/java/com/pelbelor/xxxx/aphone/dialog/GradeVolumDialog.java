/*
 * Lets the user pick one grade/volume from a vertical list and returns it through
 * OnGradeSelectListener. newInstance copies the passed entries into the dialog's own list and
 * remembers the current selection. onCreate sets the isSelect flags from that selection. initView
 * centers the window, sizes the list and connects item clicks. Picking an item notifies the
 * listener and always dismisses the dialog, while the exit icon only dismisses it.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.adapter.GradeVolumeAdapter;
import com.pelbelor.xxxx.aphone.common.helper.ViewHelper;
import com.pelbelor.xxxx.aphone.entity.GradeVolumeEntity;
import com.pelbelor.xxxx.aphone.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 选择年级册别Dialog
 */

public class GradeVolumDialog extends BaseFragmentDialog implements View.OnClickListener {
    public static final String gradeListKey = "KEY_GRADE_LIST";
    private List<GradeVolumeEntity> gradeList = new ArrayList<>();
    private GradeVolumeEntity selectedGrade;
    private RecyclerView recyclerView;
    private GradeVolumeAdapter adapter;

    /**
     * The list container is copied, but its entries are the caller's objects, so the isSelect
     * flags written in onCreate are visible to the caller too.
     */
    public static GradeVolumDialog newInstance(GradeVolumeEntity selectedGrade, List<GradeVolumeEntity> gradeList) {
        GradeVolumDialog fragment = new GradeVolumDialog();
        fragment.selectedGrade = selectedGrade;
        fragment.gradeList.clear();
        fragment.gradeList.addAll(gradeList);
        return fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_exit:
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Package-private field set through setListener; item clicks check it for null before calling
     * it.
     */
    GradeVolumDialog.OnGradeSelectListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.level_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every entry is reset first, so after the loop only entries equal to selectedGrade are
        // flagged and a stale flag from an earlier dialog is cleared.
        if (gradeList != null && !gradeList.isEmpty()) {
            for (GradeVolumeEntity entity : gradeList) {
                entity.isSelect = false;
                if (entity.equals(selectedGrade)) {
                    entity.isSelect = true;
                }
            }
        }
    }

    @Override
    public void initView(ViewHelper viewHelper, BaseFragmentDialog dialog) {
        Window window = dialog.getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            viewHelper.setOnClickListener(R.id.iv_exit, this);
            recyclerView = (RecyclerView) viewHelper.getView(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // Five or more entries fix the list at 340 dp so it scrolls; four or fewer keep the
            // layout's height.
            if (gradeList.size() >= 5) {
                adjustRecyclerHeight();
            }
            adapter = new GradeVolumeAdapter(gradeList);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    if (listener != null) {
                        // Reports the entry at the clicked position in gradeList, the same list
                        // the adapter was built from.
                        listener.onGradeSelected(gradeList.get(position));
                    }
                    // Dismisses whether or not a listener is set.
                    GradeVolumDialog.this.dismiss();
                }
            });
        }
    }

    /**
     * 调整Recyclerview高度
     */
    private void adjustRecyclerHeight() {
        // Guards against being called before initView has assigned recyclerView.
        if (recyclerView != null) {
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            params.height = DensityUtil.dpToPx(340f);
            recyclerView.setLayoutParams(params);
        }
    }

    /**
     * 回调
     */
    public interface OnGradeSelectListener {
        void onGradeSelected(GradeVolumeEntity selectedGrade);
    }

    public void setListener(GradeVolumDialog.OnGradeSelectListener listener) {
        this.listener = listener;
    }
}
