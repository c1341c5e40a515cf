/*
 * Finds each view of a result row by id and stores it in the matching field of
 * MouthResultFinalAdapter.ViewHolder, then clears those fields again on unbind. The constructor
 * does every lookup at once against the inflated row view, so the holder is complete before any
 * bind. unbind reverses the constructor and works only once, because it drops the link to the
 * holder as its first change.
 */
package com.pelbelor.xxxx.aphone.math.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.zhllatex.LaTexTextView;

public class MouthResultFinalAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind tells that the
     * bindings were already cleared.
     */
    private MouthResultFinalAdapter.ViewHolder target;

    /**
     * Each lookup throws if the id is missing from source or the view found is not of the
     * requested class. The quoted field name goes into that error message. So the row layout must
     * contain every id below, both the plain set and the "_unit" set, even though a row shows only
     * one set.
     */
    @UiThread
    public MouthResultFinalAdapter$ViewHolder_ViewBinding(MouthResultFinalAdapter.ViewHolder target, View source) {
        this.target = target;

        target.llCurrentQuestion = Utils.findRequiredViewAsType(source, R.id.ll_current_question, "field 'llCurrentQuestion'", LinearLayout.class);
        target.llCurrentAnswerFenshu = Utils.findRequiredViewAsType(source, R.id.ll_current_answer_fenshu, "field 'llCurrentAnswerFenshu'", LinearLayout.class);
        target.llCurrentQuestionViews = Utils.findRequiredViewAsType(source, R.id.ll_current_question_views, "field 'llCurrentQuestionViews'", LinearLayout.class);
        target.tvCurrentAnswer = Utils.findRequiredViewAsType(source, R.id.tv_current_answer, "field 'tvCurrentAnswer'", ImageView.class);
        target.tvCurrentAnswerFenzi = Utils.findRequiredViewAsType(source, R.id.tv_current_answer_fenzi, "field 'tvCurrentAnswerFenzi'", ImageView.class);
        target.tvCurrentAnswerFenmu = Utils.findRequiredViewAsType(source, R.id.tv_current_answer_fenmu, "field 'tvCurrentAnswerFenmu'", ImageView.class);
        target.ivJudgeRight = Utils.findRequiredViewAsType(source, R.id.iv_judge_right, "field 'ivJudgeRight'", ImageView.class);
        target.ivJudgeWrong = Utils.findRequiredViewAsType(source, R.id.iv_judge_wrong, "field 'ivJudgeWrong'", ImageView.class);
        // The three LaTexTextView fields (ltvCurrent, ltvCurrentUnit, ltvCurrentAfterUnit) are
        // cast to that custom class, so the layout must declare them with that exact type and not
        // a plain TextView.
        target.ltvCurrent = Utils.findRequiredViewAsType(source, R.id.ltv_current, "field 'ltvCurrent'", LaTexTextView.class);
        target.flJudge = Utils.findRequiredViewAsType(source, R.id.fl_judge, "field 'flJudge'", FrameLayout.class);
        target.llCurrentQuestionUnit = Utils.findRequiredViewAsType(source, R.id.ll_current_question_unit, "field 'llCurrentQuestionUnit'", LinearLayout.class);
        target.llCurrentAnswerFenshuUnit = Utils.findRequiredViewAsType(source, R.id.ll_current_answer_fenshu_unit, "field 'llCurrentAnswerFenshuUnit'", LinearLayout.class);
        target.llCurrentQuestionViewsUnit = Utils.findRequiredViewAsType(source, R.id.ll_current_question_views_unit, "field 'llCurrentQuestionViewsUnit'", LinearLayout.class);
        target.tvCurrentAnswerUnit = Utils.findRequiredViewAsType(source, R.id.tv_current_answer_unit, "field 'tvCurrentAnswerUnit'", ImageView.class);
        target.tvCurrentAnswerFenziUnit = Utils.findRequiredViewAsType(source, R.id.tv_current_answer_fenzi_unit, "field 'tvCurrentAnswerFenziUnit'", ImageView.class);
        target.tvCurrentAnswerFenmuUnit = Utils.findRequiredViewAsType(source, R.id.tv_current_answer_fenmu_unit, "field 'tvCurrentAnswerFenmuUnit'", ImageView.class);
        target.ivJudgeRightUnit = Utils.findRequiredViewAsType(source, R.id.iv_judge_right_unit, "field 'ivJudgeRightUnit'", ImageView.class);
        target.ivJudgeWrongUnit = Utils.findRequiredViewAsType(source, R.id.iv_judge_wrong_unit, "field 'ivJudgeWrongUnit'", ImageView.class);
        target.ltvCurrentUnit = Utils.findRequiredViewAsType(source, R.id.ltv_current_unit, "field 'ltvCurrentUnit'", LaTexTextView.class);
        target.ltvCurrentAfterUnit = Utils.findRequiredViewAsType(source, R.id.ltv_current_after_unit, "field 'ltvCurrentAfterUnit'", LaTexTextView.class);
        target.flJudgeUnit = Utils.findRequiredViewAsType(source, R.id.fl_judge_unit, "field 'flJudgeUnit'", FrameLayout.class);
    }

    /**
     * Releases the row's views so the holder no longer references them. A second call throws
     * IllegalStateException instead of silently doing nothing.
     */
    @Override
    @CallSuper
    public void unbind() {
        MouthResultFinalAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared before the views, and the holder is read through the local copy, so
        // a repeated call fails at the null check above.
        this.target = null;

        // Every field assigned in the constructor is nulled here. A field added to one list must
        // be added to the other, or its view stays referenced after unbind.
        target.llCurrentQuestion = null;
        target.llCurrentAnswerFenshu = null;
        target.llCurrentQuestionViews = null;
        target.tvCurrentAnswer = null;
        target.tvCurrentAnswerFenzi = null;
        target.tvCurrentAnswerFenmu = null;
        target.ivJudgeRight = null;
        target.ivJudgeWrong = null;
        target.ltvCurrent = null;
        target.flJudge = null;
        target.llCurrentQuestionUnit = null;
        target.llCurrentAnswerFenshuUnit = null;
        target.llCurrentQuestionViewsUnit = null;
        target.tvCurrentAnswerUnit = null;
        target.tvCurrentAnswerFenziUnit = null;
        target.tvCurrentAnswerFenmuUnit = null;
        target.ivJudgeRightUnit = null;
        target.ivJudgeWrongUnit = null;
        target.ltvCurrentUnit = null;
        target.ltvCurrentAfterUnit = null;
        target.flJudgeUnit = null;
    }
}
