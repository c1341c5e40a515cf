/*
 * Connects a StrokeOrderActivity to the views of its layout. The constructor looks up each
 * required view under a root view and stores it in the activity's matching field. It gives nine
 * views a debouncing click listener that forwards to the activity's single onViewClicked method.
 * The activity-only constructor uses the window's decor view as the root, so the layout must
 * already be in the window. The binding keeps the activity and the nine clickable views so that
 * unbind can later null the 21 activity fields, detach every listener and mark itself cleared; a
 * second unbind throws.
 */
package com.pelbelor.xxxx.aphone.chinese.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ClearEditText;
import com.pelbelor.xxxx.aphone.ui.chinese.ChineseFontTextView;

public class StrokeOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it as the flag telling whether the
   * bindings are already cleared.
   */
  private StrokeOrderActivity target;

  /**
   * These nine fields hold the views that got click listeners, so unbind can remove them. For
   * tv_cancel, iv_play_pinyin and ib_back the activity has no field, so these are the only
   * references kept.
   */
  private View tvCurrentStrokeView;

  private View tvCurrentUnitView;

  private View ivSearchView;

  private View btMoreMeanWhenNoView;

  private View btFayinView;

  private View btMoreMeanView;

  private View tvCancelView;

  private View ivPlayPinyinView;

  private View ibBackView;

  @UiThread
  public StrokeOrderActivity_ViewBinding(StrokeOrderActivity target) {
    // Searching from the decor view covers the whole window, so any view set by the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StrokeOrderActivity_ViewBinding(final StrokeOrderActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error if the id is absent or the view has another type. The
    // quoted description names the field in that error.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    // The view is found once and then cast. The same instance fills the activity field and gets
    // the listener, and the description names both uses.
    view = Utils.findRequiredView(source, R.id.tv_current_stroke, "field 'tvCurrentStroke' and method 'onViewClicked'");
    target.tvCurrentStroke = Utils.castView(view, R.id.tv_current_stroke, "field 'tvCurrentStroke'", TextView.class);
    tvCurrentStrokeView = view;
    // The debouncing listener ignores a click that arrives before an earlier one has settled, so a
    // rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine listeners call the same onViewClicked, so that method must tell the buttons
        // apart by the clicked view, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    target.svView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'svView'", ScrollView.class);
    target.llInfos = Utils.findRequiredViewAsType(source, R.id.ll_infos, "field 'llInfos'", LinearLayout.class);
    target.rcUnitChars = Utils.findRequiredViewAsType(source, R.id.rc_unit_chars, "field 'rcUnitChars'", RecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", ClearEditText.class);
    // vBottom is kept as a plain View, so no cast or type check is applied.
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
    view = Utils.findRequiredView(source, R.id.tv_current_unit, "field 'tvCurrentUnit' and method 'onViewClicked'");
    target.tvCurrentUnit = Utils.castView(view, R.id.tv_current_unit, "field 'tvCurrentUnit'", TextView.class);
    tvCurrentUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.flexBoxLayout = Utils.findRequiredViewAsType(source, R.id.flex_box_layout, "field 'flexBoxLayout'", FlexboxLayout.class);
    target.tvStrokeCount = Utils.findRequiredViewAsType(source, R.id.tv_stroke_count, "field 'tvStrokeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.flNoAnimation = Utils.findRequiredViewAsType(source, R.id.fl_no_animation, "field 'flNoAnimation'", FrameLayout.class);
    target.tvNoAnimation = Utils.findRequiredViewAsType(source, R.id.tv_no_animation, "field 'tvNoAnimation'", ChineseFontTextView.class);
    target.llPinyinInfo = Utils.findRequiredViewAsType(source, R.id.ll_pinyin_info, "field 'llPinyinInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_more_mean_when_no, "field 'btMoreMeanWhenNo' and method 'onViewClicked'");
    target.btMoreMeanWhenNo = Utils.castView(view, R.id.bt_more_mean_when_no, "field 'btMoreMeanWhenNo'", TextView.class);
    btMoreMeanWhenNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottomStrokeInfo = Utils.findRequiredViewAsType(source, R.id.ll_bottom_stroke_info, "field 'llBottomStrokeInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_fayin, "field 'btFayin' and method 'onViewClicked'");
    target.btFayin = Utils.castView(view, R.id.bt_fayin, "field 'btFayin'", TextView.class);
    btFayinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_more_mean, "field 'btMoreMean' and method 'onViewClicked'");
    target.btMoreMean = Utils.castView(view, R.id.bt_more_mean, "field 'btMoreMean'", TextView.class);
    btMoreMeanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvShowPinyin = Utils.findRequiredViewAsType(source, R.id.tv_show_pinyin, "field 'tvShowPinyin'", TextView.class);
    // tv_cancel is bound only for its click. Unlike the views above, it is not stored in any
    // activity field.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_pinyin, "method 'onViewClicked'");
    ivPlayPinyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local first because this.target is cleared next. The nulling below writes
    // through the copy.
    StrokeOrderActivity target = this.target;
    // A second unbind, or one after the bindings were cleared, fails here instead of throwing a
    // NullPointerException on the views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view hierarchy. Code that
    // reads these fields after unbind will see null.
    target.lottieAnimationView = null;
    target.tvCurrentStroke = null;
    target.svView = null;
    target.llInfos = null;
    target.rcUnitChars = null;
    target.rlTitle = null;
    target.rlSearch = null;
    target.searchEdit = null;
    target.vBottom = null;
    target.tvCurrentUnit = null;
    target.flexBoxLayout = null;
    target.tvStrokeCount = null;
    target.ivSearch = null;
    target.flNoAnimation = null;
    target.tvNoAnimation = null;
    target.llPinyinInfo = null;
    target.btMoreMeanWhenNo = null;
    target.llBottomStrokeInfo = null;
    target.btFayin = null;
    target.btMoreMean = null;
    target.tvShowPinyin = null;

    // Each listener captures the activity, so removing it stops the views from keeping the
    // activity reachable after unbind. The view fields are nulled after their listeners are
    // removed, since they are needed for that call.
    tvCurrentStrokeView.setOnClickListener(null);
    tvCurrentStrokeView = null;
    tvCurrentUnitView.setOnClickListener(null);
    tvCurrentUnitView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    btMoreMeanWhenNoView.setOnClickListener(null);
    btMoreMeanWhenNoView = null;
    btFayinView.setOnClickListener(null);
    btFayinView = null;
    btMoreMeanView.setOnClickListener(null);
    btMoreMeanView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivPlayPinyinView.setOnClickListener(null);
    ivPlayPinyinView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
