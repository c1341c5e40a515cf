/*
 * Binds one character cell per entry of a stroke-order list, showing the entry's word. The entry's
 * isChecked flag alone picks between the selected look, a selected grid background with white
 * text, and the normal grid background with title-colored text.
 */
package com.pelbelor.xxxx.aphone.chinese.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.entity.StrokeOrderUnitCharEntity;

import java.util.List;

public class StrokeOrderCharAdapter extends BaseQuickAdapter<StrokeOrderUnitCharEntity, BaseViewHolder> {
    /**
     * Set from the constructor and used only to resolve the two text colors.
     */
    private Context mContext;

    public StrokeOrderCharAdapter(Context context, int layoutResId, List<StrokeOrderUnitCharEntity> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StrokeOrderUnitCharEntity item) {
        helper.setText(R.id.tv_char, item.word);
        // The adapter only reads isChecked; whoever changes the flag must refresh the list for the
        // new look to appear.
        if (item.isChecked) {
            helper.setBackgroundRes(R.id.tv_char, R.drawable.stroke_order_tian_select);
            helper.setTextColor(R.id.tv_char, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.tv_char, R.drawable.stroke_order_tian_normal);
            helper.setTextColor(R.id.tv_char, mContext.getResources().getColor(R.color.text_title));
        }
    }
}
