/*
 * Binds a two-level list used in a stroke-order dialog: unit rows that show an expand state, and
 * section rows under them. A unit row hides its top view only when it is the first entry in the
 * data. A section row is colored as current when its se_id matches the section passed to the
 * constructor, and shows a lock mark when lock is 1. markStudying sets isStudying on sections
 * matching a given se_id and clears it on all others, then rebinds the list. Two private helpers
 * format a seconds count as two-digit time text.
 */
package com.pelbelor.xxxx.aphone.chinese.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.entity.FamousReadingLevle0Item;
import com.pelbelor.xxxx.aphone.chinese.entity.FamousReadingLevle1Item;
import com.pelbelor.xxxx.aphone.chinese.entity.FamousReadingLevle2Item;

import java.util.List;

public class StrokeOrderLevelAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * TYPE_UNIT equals TYPE_LEVEL1 and TYPE_ITEM equals TYPE_LEVEL2, so the layouts registered by
     * those level constants serve the unit and section cases of convert.
     */
    public final static int TYPE_GROUP = 0;
    public final static int TYPE_UNIT = 1;
    public final static int TYPE_ITEM = 2;
    public final static int TYPE_LEVEL1 = 1;
    public final static int TYPE_LEVEL2 = 2;
    private int mUnitIndex;
    private Context mContext;
    /**
     * The section to color as current; null leaves every section in the default color.
     */
    private FamousReadingLevle2Item mSelectedItem;

    public StrokeOrderLevelAdapter(Context context, List<MultiItemEntity> data, int unitIndex, FamousReadingLevle2Item item) {
        super(data);
        mUnitIndex = unitIndex;
        mContext = context;
        mSelectedItem = item;
        // Only view types 1 and 2 get a layout here.
        addItemType(TYPE_LEVEL1, R.layout.dialog_stroke_order_level1);
        addItemType(TYPE_LEVEL2, R.layout.dialog_stroke_order_level2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_GROUP:
                FamousReadingLevle0Item groupItem = (FamousReadingLevle0Item) item;

                helper.setText(R.id.tv_title, "第一组");
                break;
            case TYPE_UNIT:
                FamousReadingLevle1Item unitItem = (FamousReadingLevle1Item) item;

                helper.setText(R.id.tv_title, unitItem.unit_name);

                // Only the entry at index 0 of getData() hides its top view; all others show it.
                if (getData().indexOf(item) == 0) {
                    helper.getView(R.id.view_top).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.view_top).setVisibility(View.VISIBLE);
                }
                // Both icons follow the same flag: an expanded unit shows the expanded and up
                // icons, a collapsed one the collapsed and down icons.
                helper.setImageResource(R.id.img_item_expended, unitItem.isExpanded() ? R.drawable.so_unit_zhankai : R.drawable.so_unit_shouqi);
                helper.setImageResource(R.id.iv_up_down, unitItem.isExpanded() ? R.drawable.so_unit_up : R.drawable.so_unit_down);
                break;
            case TYPE_ITEM:
                FamousReadingLevle2Item levelItem = (FamousReadingLevle2Item) item;
                helper.setText(R.id.tv_text_name, levelItem.se_name);

                // Matching is by se_id, not by object, so a different instance for the same
                // section is still colored as current.
                if (mSelectedItem != null && levelItem.se_id == mSelectedItem.se_id) {
                    helper.setTextColor(R.id.tv_text_name, ContextCompat.getColor(OwnApplicationLike.getInstance(), R.color.color_5EA900));
                } else {
                    helper.setTextColor(R.id.tv_text_name, ContextCompat.getColor(OwnApplicationLike.getInstance(), R.color.chinese_class_text_default));

                }


                // Only a lock value of exactly 1 shows the lock image; any other value removes it
                // from the layout with GONE.
                if (levelItem.lock == 1) {
                    helper.getView(R.id.img_item_vip).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.img_item_vip).setVisibility(View.GONE);
                }
                break;
        }

    }


    /**
     * 格式化时间
     *
     * @param time
     * @return
     */
    private String formatTime(int time) {
        String result = "";
        if (time > 3600) {
            int hour = time / 3600;

            int minute = time / 60;
            result = padTwoDigits(hour) + padTwoDigits(minute) + ":" + padTwoDigits((time % 60));
        } else {
            // For times up to 3600 seconds the result is minutes and seconds, so 125 gives "02:05"
            // and 3600 gives "60:00".
            int minute = time / 60;
            result = padTwoDigits(minute) + ":" + padTwoDigits((time % 60));
        }

        return result;
    }

    //设置Item是否正在学习状态
    public void markStudying(FamousReadingLevle2Item item) {
        //循环判断所有条目是否等于选中item，不等改为false
        for (MultiItemEntity itemData : getData()) {
            // Group and unit entries are skipped; only section entries carry the isStudying flag.
            // The passed item must not be null, and every section sharing its se_id is marked.
            if (itemData instanceof FamousReadingLevle2Item) {
                FamousReadingLevle2Item sectionItem = (FamousReadingLevle2Item) itemData;
                sectionItem.isStudying = false;
                if (item.se_id == sectionItem.se_id) {
                    sectionItem.isStudying = true;
                }
            }
        }
        // Rebinds every row so the changed flags are picked up wherever they are shown.
        notifyDataSetChanged();
    }

    /**
     * @param time
     * @return 小于10的前面补0
     */
    private String padTwoDigits(int time) {
        // Only 0 to 9 get a leading zero: 5 gives "05", 12 gives "12" and -3 gives "-3".
        if (time >= 0 && time <= 9) {
            return "0" + time;
        } else {
            return "" + time;
        }
    }
}
