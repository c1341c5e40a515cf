/*
 * Connects the views in MouthCalculateDetailActivity's layout to that activity's fields, and later
 * disconnects them. The constructor looks up each view by id under a source view, casts it to the
 * field's type and stores it on the activity. When only the activity is given, that source is the
 * window's decor view. tv_back and tv_jump also get debouncing click listeners that forward to
 * onViewClicked. unbind reverses all of this one time: it nulls each field the constructor set,
 * removes both listeners and drops the activity reference, so a second call throws
 * IllegalStateException.
 */
package com.pelbelor.xxxx.aphone.math.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.phatware.android.RecoInkView.InkView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.zhllatex.LaTexTextView;

public class MouthCalculateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private MouthCalculateDetailActivity target;

  /**
   * Held apart from target.tvBack because unbind nulls that field before it removes the click
   * listener.
   */
  private View tvBackView;

  /**
   * Same role as tvBackView, for tv_jump's listener.
   */
  private View tvJumpView;

  /**
   * Binds against the decor view, so the activity's content view must already be set, or the
   * required lookups below find nothing and throw.
   */
  @UiThread
  public MouthCalculateDetailActivity_ViewBinding(MouthCalculateDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: an id absent under source, or a view of another class, makes the
   * Utils call throw rather than leave a field null. The quoted strings only name the field and
   * method in that error message.
   */
  @UiThread
  public MouthCalculateDetailActivity_ViewBinding(final MouthCalculateDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // tv_back is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and kept in tvBackView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener ignores a further click that arrives before the main thread
    // re-enables it, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onViewClicked; only the passed view p0 tells a tv_back
        // click from a tv_jump click.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onViewClicked'");
    target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
    tvJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvCurrentAnswer = Utils.findRequiredViewAsType(source, R.id.tv_current_answer, "field 'tvCurrentAnswer'", TextView.class);
    target.llCurrentQuestion = Utils.findRequiredViewAsType(source, R.id.ll_current_question, "field 'llCurrentQuestion'", LinearLayout.class);
    target.tvNextAnswer = Utils.findRequiredViewAsType(source, R.id.tv_next_answer, "field 'tvNextAnswer'", TextView.class);
    target.llNextQuestion = Utils.findRequiredViewAsType(source, R.id.ll_next_question, "field 'llNextQuestion'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.inkView = Utils.findRequiredViewAsType(source, R.id.ink_view, "field 'inkView'", InkView.class);
    target.flPad = Utils.findRequiredViewAsType(source, R.id.fl_pad, "field 'flPad'", FrameLayout.class);
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
    target.tvReady = Utils.findRequiredViewAsType(source, R.id.tv_ready, "field 'tvReady'", TextView.class);
    // tv_current_index and tv_all_count are cast to the app's own TextView from ui.normal, not
    // android.widget.TextView, so the layout must declare that class for the cast to succeed.
    target.tvCurrentIndex = Utils.findRequiredViewAsType(source, R.id.tv_current_index, "field 'tvCurrentIndex'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvCurrentAfter = Utils.findRequiredViewAsType(source, R.id.tv_current_after, "field 'tvCurrentAfter'", TextView.class);
    target.tvNextAfter = Utils.findRequiredViewAsType(source, R.id.tv_next_after, "field 'tvNextAfter'", TextView.class);
    target.ivJudgeRight = Utils.findRequiredViewAsType(source, R.id.iv_judge_right, "field 'ivJudgeRight'", ImageView.class);
    target.ivJudgeWrong = Utils.findRequiredViewAsType(source, R.id.iv_judge_wrong, "field 'ivJudgeWrong'", ImageView.class);
    target.tvCurrentAnswerFenzi = Utils.findRequiredViewAsType(source, R.id.tv_current_answer_fenzi, "field 'tvCurrentAnswerFenzi'", TextView.class);
    target.tvCurrentAnswerFenmu = Utils.findRequiredViewAsType(source, R.id.tv_current_answer_fenmu, "field 'tvCurrentAnswerFenmu'", TextView.class);
    target.llCurrentAnswerFenshu = Utils.findRequiredViewAsType(source, R.id.ll_current_answer_fenshu, "field 'llCurrentAnswerFenshu'", LinearLayout.class);
    target.llCurrentQuestionContent = Utils.findRequiredViewAsType(source, R.id.ll_current_question_content, "field 'llCurrentQuestionContent'", LinearLayout.class);
    target.llNextQuestionContent = Utils.findRequiredViewAsType(source, R.id.ll_next_question_content, "field 'llNextQuestionContent'", LinearLayout.class);
    target.tvNextAnswerFenzi = Utils.findRequiredViewAsType(source, R.id.tv_next_answer_fenzi, "field 'tvNextAnswerFenzi'", TextView.class);
    target.tvNextAnswerFenmu = Utils.findRequiredViewAsType(source, R.id.tv_next_answer_fenmu, "field 'tvNextAnswerFenmu'", TextView.class);
    target.llNextAnswerFenshu = Utils.findRequiredViewAsType(source, R.id.ll_next_answer_fenshu, "field 'llNextAnswerFenshu'", LinearLayout.class);
    target.llCurrentQuestionViews = Utils.findRequiredViewAsType(source, R.id.ll_current_question_views, "field 'llCurrentQuestionViews'", LinearLayout.class);
    target.llNextQuestionViews = Utils.findRequiredViewAsType(source, R.id.ll_next_question_views, "field 'llNextQuestionViews'", LinearLayout.class);
    // The two LaTexTextView fields likewise need that exact class in the layout.
    target.ltvCurrent = Utils.findRequiredViewAsType(source, R.id.ltv_current, "field 'ltvCurrent'", LaTexTextView.class);
    target.ltvNext = Utils.findRequiredViewAsType(source, R.id.ltv_next, "field 'ltvNext'", LaTexTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the assignments below still reach the
    // activity.
    MouthCalculateDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.tvBack = null;
    target.tvJump = null;
    target.rlTitle = null;
    target.tvCurrentAnswer = null;
    target.llCurrentQuestion = null;
    target.tvNextAnswer = null;
    target.llNextQuestion = null;
    target.tvTime = null;
    target.inkView = null;
    target.flPad = null;
    target.llQuestion = null;
    target.tvReady = null;
    target.tvCurrentIndex = null;
    target.tvAllCount = null;
    target.llTitle = null;
    target.tvCurrentAfter = null;
    target.tvNextAfter = null;
    target.ivJudgeRight = null;
    target.ivJudgeWrong = null;
    target.tvCurrentAnswerFenzi = null;
    target.tvCurrentAnswerFenmu = null;
    target.llCurrentAnswerFenshu = null;
    target.llCurrentQuestionContent = null;
    target.llNextQuestionContent = null;
    target.tvNextAnswerFenzi = null;
    target.tvNextAnswerFenmu = null;
    target.llNextAnswerFenshu = null;
    target.llCurrentQuestionViews = null;
    target.llNextQuestionViews = null;
    target.ltvCurrent = null;
    target.ltvNext = null;

    // Listeners are removed through the kept View references, since tvBack and tvJump on the
    // activity were already nulled above.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvJumpView.setOnClickListener(null);
    tvJumpView = null;
  }
}
