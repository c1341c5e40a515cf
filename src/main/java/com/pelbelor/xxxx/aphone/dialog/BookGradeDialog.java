/*
 * Grade picker. newInstance puts the grade list into the arguments, and initView inflates one row
 * per grade into ll_grades and marks the rows whose isSelect is set. A tap reports that grade's
 * grade_id and closes the dialog. The list is read back from the arguments, so it has to be the
 * serializable ArrayList given to newInstance.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.helper.ViewHelper;
import com.pelbelor.xxxx.aphone.entity.GradeEntity;

import java.util.ArrayList;

/** Picks one of the grades it is given; the selected one is marked. */
public class BookGradeDialog extends BaseFragmentDialog {
    private static final String KEY_GRADES = "grades";
    /**
     * Optional; with none set, a tap just closes the dialog.
     */
    private OnGradeSelectListener onGradeSelectListener;

    public interface OnGradeSelectListener {
        void onGradeSelect(int gradeId);
    }

    public static BookGradeDialog newInstance(ArrayList<GradeEntity> grades) {
        BookGradeDialog dialog = new BookGradeDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_GRADES, grades);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnGradeSelectListener(OnGradeSelectListener listener) {
        onGradeSelectListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_book_grade;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView(ViewHelper helper, BaseFragmentDialog dialog) {
        ViewGroup list = (ViewGroup) helper.getView(R.id.ll_grades);
        for (final GradeEntity grade : (ArrayList<GradeEntity>) getArguments().getSerializable(KEY_GRADES)) {
            // Inflated against the list to get its layout params but attached by addView below, so
            // rows appear in the list's order.
            TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_book_grade, list, false);
            item.setText(grade.grade);
            // Selection is only displayed, from each entity's isSelect; several rows are marked if
            // several entities have it set.
            item.setSelected(grade.isSelect);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called before dismiss, so it runs while the dialog is still
                    // shown.
                    if (onGradeSelectListener != null) {
                        onGradeSelectListener.onGradeSelect(grade.grade_id);
                    }
                    dismiss();
                }
            });
            list.addView(item);
        }
    }
}
