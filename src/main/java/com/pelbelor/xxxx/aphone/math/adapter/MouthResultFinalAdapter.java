/*
 * Supplies the rows of a list that shows, for each question entry, its content as text or a
 * formula, one answer image or a numerator and denominator pair, and a right or wrong mark.
 * getView inflates or recycles a row, which it pairs with a ViewHolder, and passes it to bindItem.
 * bindItem picks one of two view sets by mode: mode 0 shows the whole content, and mode 2 shows it
 * split into a before part and an after part. Image sizes and text size come from setAspectRatio,
 * so it must run before any row binds. The rounded-corner Glide options and textSize are shared by
 * every row.
 */
package com.pelbelor.xxxx.aphone.math.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateDetailEntity;
import com.pelbelor.xxxx.aphone.ui.zhllatex.LaTexTextView;
import com.pelbelor.xxxx.aphone.util.DensityUtil;

import java.io.File;
import java.util.List;

public class MouthResultFinalAdapter extends BaseListAdapter {
    /**
     * Read live by getCount, getItem and bindItem, so its size is the row count and each position
     * indexes it directly.
     */
    public List<MouthCalculateDetailEntity.QuestionsBean> questions;

    public Activity activity;
    public int pageIndex;
    /**
     * bindItem handles only 0 and 2. Any other value changes nothing, so a recycled row keeps
     * whatever its previous bind set.
     */
    public int mode; // 0：展示完整题目内容   2：展示拆分后的题目内容
    /**
     * Applied only in mode 0, as the right margin of the whole-question layout. The (int) cast
     * drops the fraction, so 12.7 becomes 12.
     */
    private float rightMargin;
    public final static int ITEM_TYPE_NORMAL = 1;
    public final static int ITEM_TYPE_UNIT = 2;
    // 答案图片宽高比 scaleNumerator / scaleDenominator
    public int scaleNumerator;
    public int scaleDenominator;
    /**
     * Built once in the constructor with 8dp corners and applied to every answer-image load,
     * including the placeholder drawable.
     */
    private RequestOptions roundedCornerOptions;
    /**
     * Size in pixels for the content views. setAspectRatio sets it, and shrinkTextUntilFits lowers
     * it for all rows bound afterwards.
     */
    public float textSize;

    public MouthResultFinalAdapter(List<MouthCalculateDetailEntity.QuestionsBean> questions, Activity activity, int pageIndex, int mode, float margin) {
        this.questions = questions;
        this.activity = activity;
        this.pageIndex = pageIndex;
        this.mode = mode;
        this.rightMargin = margin;
        roundedCornerOptions = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dpToPx(activity, 8f)));
    }

    /**
     * Call this before the list binds any row. Until then textSize is 0, and a zero
     * scaleDenominator makes the width calculation in bindItem throw ArithmeticException. textSize
     * is in pixels, which matches the unit TypedValue.COMPLEX_UNIT_PX passed to setTextSize.
     */
    public void setAspectRatio(int scaleNumerator, int scaleDenominator) {
        this.scaleNumerator = scaleNumerator;
        this.scaleDenominator = scaleDenominator;
        this.textSize = DensityUtil.spToPx(activity, 16f);
    }

    @Override
    public int getCount() {

        return questions.size();
    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so the same question gets a different id if entries are
        // inserted or removed before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row is free to reuse. The new row is inflated without
        // attaching it to the parent, and its holder is stored as the tag so a reused row can get
        // it back.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.mouth_result_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Fresh and recycled rows are bound the same way, so bindItem sets both branches of each
        // visibility choice rather than relying on layout defaults.
        bindItem(viewHolder, position);
        return convertView;
    }


    /**
     * Fills one row: it shows one of the two view sets, sizes the three answer images, loads each
     * image from its file or the placeholder, sets the content text and shows the matching judge
     * mark.
     */
    private void bindItem(ViewHolder holder, int position) {
        MouthCalculateDetailEntity.QuestionsBean item = questions.get(position);
        LinearLayout llCurrentQuestion = holder.llCurrentQuestion;
        LinearLayout llCurrentAnswerFenshu = holder.llCurrentAnswerFenshu;
        LinearLayout llCurrentQuestionViews = holder.llCurrentQuestionViews;
        ImageView tvCurrentAnswer = holder.tvCurrentAnswer;
        ImageView tvCurrentAnswerFenzi = holder.tvCurrentAnswerFenzi;
        ImageView tvCurrentAnswerFenmu = holder.tvCurrentAnswerFenmu;
        ImageView ivJudgeRight = holder.ivJudgeRight;
        ImageView ivJudgeWrong = holder.ivJudgeWrong;
        LaTexTextView ltvCurrent = holder.ltvCurrent;
        FrameLayout flJudge = holder.flJudge;


        LinearLayout llCurrentQuestionUnit = holder.llCurrentQuestionUnit;
        LinearLayout llCurrentAnswerFenshuUnit = holder.llCurrentAnswerFenshuUnit;
        LinearLayout llCurrentQuestionViewsUnit = holder.llCurrentQuestionViewsUnit;
        ImageView tvCurrentAnswerUnit = holder.tvCurrentAnswerUnit;
        ImageView tvCurrentAnswerFenziUnit = holder.tvCurrentAnswerFenziUnit;
        ImageView tvCurrentAnswerFenmuUnit = holder.tvCurrentAnswerFenmuUnit;
        ImageView ivJudgeRightUnit = holder.ivJudgeRightUnit;
        ImageView ivJudgeWrongUnit = holder.ivJudgeWrongUnit;
        LaTexTextView ltvCurrentUnit = holder.ltvCurrentUnit;
        LaTexTextView ltvCurrentAfterUnit = holder.ltvCurrentAfterUnit;
        FrameLayout flJudgeUnit = holder.flJudgeUnit;

        // Whole-content layout: the split set is GONE so it takes no space, and the margin and
        // content go to the plain set.
        if (mode == 0) {
            llCurrentQuestion.setVisibility(View.VISIBLE);
            llCurrentQuestionUnit.setVisibility(View.GONE);

            ViewGroup.MarginLayoutParams questionParams = (ViewGroup.MarginLayoutParams) llCurrentQuestion.getLayoutParams();
            questionParams.rightMargin = (int) rightMargin;
            llCurrentQuestion.setLayoutParams(questionParams);
            //         答案图片尺寸
            ViewGroup.LayoutParams params = tvCurrentAnswer.getLayoutParams();
            params.height = DensityUtil.dpToPx(activity, 40f);
            // The multiply runs before the integer divide, which truncates. For example, if 40dp
            // is 120px and the ratio is 4/3, the width is 120*4/3 = 160. If 40dp is 121px and the
            // ratio is 2/3, the width is 242/3 = 80. A zero scaleNumerator gives width 0.
            params.width = (int) (DensityUtil.dpToPx(activity, 40f) * scaleNumerator / scaleDenominator);
            tvCurrentAnswer.setLayoutParams(params);

            LinearLayout.LayoutParams paramsFenzi = (LinearLayout.LayoutParams) tvCurrentAnswerFenzi.getLayoutParams();
            paramsFenzi.height = DensityUtil.dpToPx(activity, 40f);
            paramsFenzi.width = (int) (DensityUtil.dpToPx(activity, 40f) * scaleNumerator / scaleDenominator);
            tvCurrentAnswerFenzi.setLayoutParams(paramsFenzi);

            LinearLayout.LayoutParams paramsFenmu = (LinearLayout.LayoutParams) tvCurrentAnswerFenmu.getLayoutParams();
            paramsFenmu.height = DensityUtil.dpToPx(activity, 40f);
            paramsFenmu.width = (int) (DensityUtil.dpToPx(activity, 40f) * scaleNumerator / scaleDenominator);
            tvCurrentAnswerFenmu.setLayoutParams(paramsFenmu);
//          答案图片（分数时分别显示分子和分母）
            if (item.params.x.contains("/")) {
                llCurrentAnswerFenshu.setVisibility(View.VISIBLE);
                // INVISIBLE, not GONE, keeps the single image's 40dp slot in place, so the row
                // keeps the same size whether or not the answer is a fraction.
                tvCurrentAnswer.setVisibility(View.INVISIBLE);

                // An empty or null path loads the placeholder drawable instead, which also
                // replaces any image left over from a recycled row.
                if (TextUtils.isEmpty(item.imgFenziPath)) {
                    Glide.with(activity).load(R.drawable.mouth_detail_answer_bg).apply(roundedCornerOptions).into(tvCurrentAnswerFenzi);
                } else {
                    Glide.with(activity).load(Uri.fromFile(new File(item.imgFenziPath))).apply(roundedCornerOptions).into(tvCurrentAnswerFenzi);
                }

                if (TextUtils.isEmpty(item.imgFenmuPath)) {
                    Glide.with(activity).load(R.drawable.mouth_detail_answer_bg).apply(roundedCornerOptions).into(tvCurrentAnswerFenmu);
                } else {
                    Glide.with(activity).load(Uri.fromFile(new File(item.imgFenmuPath))).apply(roundedCornerOptions).into(tvCurrentAnswerFenmu);
                }

            } else {
                llCurrentAnswerFenshu.setVisibility(View.GONE);
                tvCurrentAnswer.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(item.imgPath)) {
                    Glide.with(activity).load(R.drawable.mouth_detail_answer_bg).apply(roundedCornerOptions).into(tvCurrentAnswer);
                } else {
                    Glide.with(activity).load(Uri.fromFile(new File(item.imgPath))).apply(roundedCornerOptions).into(tvCurrentAnswer);
                }
            }
//          题目内容
            bindContent(item, ltvCurrent, llCurrentQuestionViews);
//          判题结果  1：正确   其他：错误
            if (item.status == 1) {
                ivJudgeRight.setVisibility(View.VISIBLE);
                ivJudgeWrong.setVisibility(View.INVISIBLE);
            } else {
                ivJudgeRight.setVisibility(View.INVISIBLE);
                ivJudgeWrong.setVisibility(View.VISIBLE);
            }


        } else if (mode == 2) {
            llCurrentQuestion.setVisibility(View.GONE);
            llCurrentQuestionUnit.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams params = tvCurrentAnswerUnit.getLayoutParams();
            params.height = DensityUtil.dpToPx(activity, 40f);
            params.width = (int) (DensityUtil.dpToPx(activity, 40f) * scaleNumerator / scaleDenominator);
            tvCurrentAnswerUnit.setLayoutParams(params);

            LinearLayout.LayoutParams paramsFenzi = (LinearLayout.LayoutParams) tvCurrentAnswerFenziUnit.getLayoutParams();
            paramsFenzi.height = DensityUtil.dpToPx(activity, 40f);
            paramsFenzi.width = (int) (DensityUtil.dpToPx(activity, 40f) * scaleNumerator / scaleDenominator);
            tvCurrentAnswerFenziUnit.setLayoutParams(paramsFenzi);

            LinearLayout.LayoutParams paramsFenmu = (LinearLayout.LayoutParams) tvCurrentAnswerFenmuUnit.getLayoutParams();
            paramsFenmu.height = DensityUtil.dpToPx(activity, 40f);
            paramsFenmu.width = (int) (DensityUtil.dpToPx(activity, 40f) * scaleNumerator / scaleDenominator);
            tvCurrentAnswerFenmuUnit.setLayoutParams(paramsFenmu);
//          答案图片（分数时分别显示分子和分母）
            if (item.params.x.contains("/")) {
                llCurrentAnswerFenshuUnit.setVisibility(View.VISIBLE);
                tvCurrentAnswerUnit.setVisibility(View.INVISIBLE);

                if (TextUtils.isEmpty(item.imgFenziPath)) {
                    Glide.with(activity).load(R.drawable.mouth_detail_answer_bg).apply(roundedCornerOptions).into(tvCurrentAnswerFenziUnit);
                } else {
                    Glide.with(activity).load(Uri.fromFile(new File(item.imgFenziPath))).apply(roundedCornerOptions).into(tvCurrentAnswerFenziUnit);
                }

                if (TextUtils.isEmpty(item.imgFenmuPath)) {
                    Glide.with(activity).load(R.drawable.mouth_detail_answer_bg).apply(roundedCornerOptions).into(tvCurrentAnswerFenmuUnit);
                } else {
                    Glide.with(activity).load(Uri.fromFile(new File(item.imgFenmuPath))).apply(roundedCornerOptions).into(tvCurrentAnswerFenmuUnit);
                }
            } else {
                llCurrentAnswerFenshuUnit.setVisibility(View.GONE);
                tvCurrentAnswerUnit.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(item.imgPath)) {
                    Glide.with(activity).load(R.drawable.mouth_detail_answer_bg).apply(roundedCornerOptions).into(tvCurrentAnswerUnit);
                } else {
                    Glide.with(activity).load(Uri.fromFile(new File(item.imgPath))).apply(roundedCornerOptions).into(tvCurrentAnswerUnit);
                }
            }

            // 拆分后的题目内容   第四个参数：是否按拆分内容显示
            bindSplitContents(item, ltvCurrentUnit, ltvCurrentAfterUnit, true, llCurrentQuestionViewsUnit);
//          判题结果  1：正确   其他：错误
            if (item.status == 1) {
                ivJudgeRightUnit.setVisibility(View.VISIBLE);
                ivJudgeWrongUnit.setVisibility(View.INVISIBLE);
            } else {
                ivJudgeRightUnit.setVisibility(View.INVISIBLE);
                ivJudgeWrongUnit.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Sets the size in pixels first, then picks formula or plain rendering. The text must be
     * non-null.
     */
    private void setTextOrFormula(LaTexTextView tvText, String text, float textSize) {
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // A backslash is taken to mean LaTeX. For example, "\frac{1}{2}" becomes "${\frac{1}{2}}$"
        // and goes through setLinketext, while "3+4" goes through setText. Each path sets its
        // color with its own setter.
        if (text.contains("\\")) {
            String result = "${" + text + "}$";
            tvText.setLinkeColor(Color.parseColor("#333333"));
            tvText.setLinketext(result);
        } else {
            tvText.setTextColor(Color.parseColor("#333333"));
            tvText.setText(text);
        }
    }

    /**
     * Shows parts 0 and 1 of splitContentsArray in the before and after views. Parts past index 1
     * are not shown.
     */
    private void bindSplitContents(MouthCalculateDetailEntity.QuestionsBean item, LaTexTextView tvBefore, LaTexTextView tvAfter, boolean needSplited, LinearLayout llViews) {
        if (item.splitContentsArray != null && item.splitContentsArray.length > 1 && needSplited) {
            setTextOrFormula(tvBefore, item.splitContentsArray[0], textSize);
            setTextOrFormula(tvAfter, item.splitContentsArray[1], textSize);
        }
    }

    /**
     * Always wraps the content in "${" and "}$" as a formula, even without a backslash, unlike
     * setTextOrFormula.
     */
    private void bindContent(MouthCalculateDetailEntity.QuestionsBean item, LaTexTextView tvContent, LinearLayout llViews) {
        //题目内容
        if (!TextUtils.isEmpty(item.content)) {
            String result = "${" + item.content + "}$";
            tvContent.setLinkeColor(Color.parseColor("#333333"));
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            tvContent.setLinketext(result);
        }
    }

    //循环减小字号，直到布局宽度小于160dp，需在全局布局监听中才能获取控件的宽度
    private void shrinkTextUntilFits(String formula, LinearLayout view, LaTexTextView tvContent) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so each listener handles a single layout pass. Without this it
                // would fire again on the relayout that its own text change triggers, on top of
                // the listener registered by the recursive call.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (view.getMeasuredWidth() >= DensityUtil.dpToPx(activity, 160f)) {
                    textSize = textSize - 12;
                    tvContent.setLinkeColor(Color.parseColor("#77d300"));
                    tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    tvContent.setLinketext(formula);
                    shrinkTextUntilFits(formula, view, tvContent);
                }
            }
        });

    }


    /**
     * Holds both view sets of one row, the plain set for mode 0 and the "_unit" set for mode 2.
     * The row is inflated once and kept as the row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.ll_current_question)
        LinearLayout llCurrentQuestion;
        @BindView(R.id.ll_current_answer_fenshu)
        LinearLayout llCurrentAnswerFenshu;
        @BindView(R.id.ll_current_question_views)
        LinearLayout llCurrentQuestionViews;
        @BindView(R.id.tv_current_answer)
        ImageView tvCurrentAnswer;
        @BindView(R.id.tv_current_answer_fenzi)
        ImageView tvCurrentAnswerFenzi;
        @BindView(R.id.tv_current_answer_fenmu)
        ImageView tvCurrentAnswerFenmu;
        @BindView(R.id.iv_judge_right)
        ImageView ivJudgeRight;
        @BindView(R.id.iv_judge_wrong)
        ImageView ivJudgeWrong;
        @BindView(R.id.ltv_current)
        LaTexTextView ltvCurrent;
        @BindView(R.id.fl_judge)
        FrameLayout flJudge;


        @BindView(R.id.ll_current_question_unit)
        LinearLayout llCurrentQuestionUnit;
        @BindView(R.id.ll_current_answer_fenshu_unit)
        LinearLayout llCurrentAnswerFenshuUnit;
        @BindView(R.id.ll_current_question_views_unit)
        LinearLayout llCurrentQuestionViewsUnit;
        @BindView(R.id.tv_current_answer_unit)
        ImageView tvCurrentAnswerUnit;
        @BindView(R.id.tv_current_answer_fenzi_unit)
        ImageView tvCurrentAnswerFenziUnit;
        @BindView(R.id.tv_current_answer_fenmu_unit)
        ImageView tvCurrentAnswerFenmuUnit;
        @BindView(R.id.iv_judge_right_unit)
        ImageView ivJudgeRightUnit;
        @BindView(R.id.iv_judge_wrong_unit)
        ImageView ivJudgeWrongUnit;
        @BindView(R.id.ltv_current_unit)
        LaTexTextView ltvCurrentUnit;
        @BindView(R.id.ltv_current_after_unit)
        LaTexTextView ltvCurrentAfterUnit;
        @BindView(R.id.fl_judge_unit)
        FrameLayout flJudgeUnit;

        ViewHolder(View view) {
            // Fills every @BindView field from the row view. Binding fails if the layout lacks any
            // of these ids or a view has the wrong class.
            ButterKnife.bind(this, view);
        }
    }
}
