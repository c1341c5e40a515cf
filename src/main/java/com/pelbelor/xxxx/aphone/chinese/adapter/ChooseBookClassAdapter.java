/*
 * Shows a pickable list of textbook grade-and-volume rows on top of SingleSelectAdapter, whose
 * inherited mSelectedPosition holds the one chosen row index, or -1 when no row is chosen. Each
 * bind sets a click handler that toggles that index, reports it to the optional
 * OnClassSelectListener and rebinds the whole list. The bind then styles the row as selected or
 * normal from mSelectedPosition and fills its grade and volume labels. The holder's views are
 * injected from the layout that getLayoutId names.
 */
package com.pelbelor.xxxx.aphone.chinese.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.adapter.SingleSelectAdapter;
import com.pelbelor.xxxx.aphone.entity.BookGradeVolumeEntity;

public class ChooseBookClassAdapter extends SingleSelectAdapter {

    /**
     * Colors are resolved once here so each bind only applies ints: white for the selected row,
     * gray and light gray for the two labels of every other row.
     */
    private final int            mWhiteColor;
    private final int            mGrayColor;
    private final int            mLightGrayColor;
    private       OnClassSelectListener mListener;

    public ChooseBookClassAdapter(Context context) {
        super(context);
        mWhiteColor = ContextCompat.getColor(context, R.color.white);
        mGrayColor = ContextCompat.getColor(context, R.color.chinese_class_learn_gray_color);
        mLightGrayColor = Color.parseColor("#cccccc");
    }

    public void setOnClassSelectListener(OnClassSelectListener listener) {
        mListener = listener;
    }

    @Override
    public void bindHolder(ItemViewHolder itemViewHolder, Object data, int position, View convertView) {
        // Both casts assume the base class passes the holder built by createViewHolder and a
        // GradeInfo from the list data.
        ClassViewHolder holder = (ClassViewHolder) itemViewHolder;
        BookGradeVolumeEntity.GradeInfo gradeInfo = (BookGradeVolumeEntity.GradeInfo) data;

        // The handler is set again on every bind, so a recycled view always captures its current
        // position rather than the one it was first bound with.
        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Clicking the chosen row clears the choice, any other row replaces it: with row 2
                // chosen, a click on 2 gives -1 and a click on 3 gives 3.
                if(mSelectedPosition == position){
                    mSelectedPosition = -1; //再次点击应该是取消操作
                }else{
                    mSelectedPosition = position;
                }
                if(mListener != null){
                    //mSelectedPosition为选中元素的下标
                    mListener.onClassSelected(mSelectedPosition);
                }
                // A full rebind is needed because the previously chosen row, wherever it is, must
                // be restyled as normal.
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // With -1 every row takes the normal style; otherwise only the row equal to
        // mSelectedPosition takes the selected style.
        if (mSelectedPosition != -1) {
            if (position == mSelectedPosition) {
                holder.containerView.setBackgroundResource(R.drawable.common_book_item_class_selected);
                holder.tvGrade.setTextColor(mWhiteColor);
                holder.tvGradeChild.setTextColor(mWhiteColor);
                holder.imgBookType.setImageResource(R.drawable.ic_book_chinese_selected);
            } else {
                holder.containerView.setBackgroundResource(R.drawable.common_book_item_class_nomal);
                holder.tvGrade.setTextColor(mGrayColor);
                holder.tvGradeChild.setTextColor(mLightGrayColor);
                holder.imgBookType.setImageResource(R.drawable.ic_book_chinese);
            }
        } else {
            holder.containerView.setBackgroundResource(R.drawable.common_book_item_class_nomal);
            holder.tvGrade.setTextColor(mGrayColor);
            holder.tvGradeChild.setTextColor(mLightGrayColor);
            holder.imgBookType.setImageResource(R.drawable.ic_book_chinese);
        }


        // The check reads getGradeName(), but the shown text comes from grade_id through
        // getGradeName(int); when the name is empty neither label is set here. Volume 1 shows the
        // upper-volume label and any other value the lower one.
        if (!TextUtils.isEmpty(gradeInfo.getGradeName())) {
            holder.tvGrade.setText(getGradeName(gradeInfo.grade_id));
            holder.tvGradeChild.setText(gradeInfo.volume == 1 ? "上册" : "下册");
        }

    }

    /**
     * Maps grade ids 1 to 6 to their grade labels, so 3 gives the third-grade label; any other id,
     * such as 0 or 7, returns null.
     */
    public String getGradeName(int grade_id) {
        String gradeName = null;
        switch (grade_id) {
            case 1:
                gradeName = "一年级";
                break;
            case 2:
                gradeName = "二年级";
                break;
            case 3:
                gradeName = "三年级";
                break;
            case 4:
                gradeName = "四年级";
                break;
            case 5:
                gradeName = "五年级";
                break;
            case 6:
                gradeName = "六年级";
                break;
        }
        return gradeName;
    }

    @Override
    public ClassViewHolder createViewHolder(View view) {
        return new ClassViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.choose_book_class_item;
    }

    public interface OnClassSelectListener{
        /**
         * @param position 选中的位置，取消选中时为-1
         */
        void onClassSelected(int position);
    }

    /**
     * Fields are filled by ViewUtils.inject from the ids in R.layout.choose_book_class_item, so
     * each id must exist in that layout.
     */
    static class ClassViewHolder extends ItemViewHolder {
        @ViewInject(R.id.view_parent)
        View containerView;

        @ViewInject(R.id.tv_grade)
        TextView tvGrade;

        @ViewInject(R.id.tv_grade_child)
        TextView tvGradeChild;

        @ViewInject(R.id.img_book_type)
        ImageView imgBookType;

        public ClassViewHolder(View itemView) {
            super(itemView);
            ViewUtils.inject(this, itemView);
        }
    }
}
