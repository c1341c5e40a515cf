/*
 * Adapter that labels each item with its grade and volume name and marks the chosen one through
 * the label's selected state.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.GradeVolumeEntity;
import com.pelbelor.xxxx.aphone.util.grade.GradeUtil;

import java.util.List;

/** The grade/volume choices, the selected one marked. */
public class GradeVolumeAdapter extends BaseQuickAdapter<GradeVolumeEntity, BaseViewHolder> {

    public GradeVolumeAdapter(List<GradeVolumeEntity> data) {
        super(R.layout.item_grade_volume, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeVolumeEntity item) {
        helper.setText(R.id.tv_grade, GradeUtil.getGradeVolumeName(item.grade_id, item.volume));
        // isSelect is read only on bind, so after changing it the caller must notify the adapter
        // to redraw.
        helper.getView(R.id.tv_grade).setSelected(item.isSelect);
    }
}
