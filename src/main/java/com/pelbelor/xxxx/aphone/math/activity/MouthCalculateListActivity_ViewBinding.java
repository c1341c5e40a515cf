/*
 * Connects the views in MouthCalculateListActivity's layout to the activity's fields. tv_grade and
 * iv_back also get debouncing click listeners that forward to onViewClicked. unbind is reached
 * through the Unbinder that ButterKnife.bind returns to the activity, which calls it in onDestroy.
 * It nulls the fields, detaches both listeners and works only once.
 */
package com.pelbelor.xxxx.aphone.math.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public class MouthCalculateListActivity_ViewBinding implements Unbinder {
  private MouthCalculateListActivity target;

  /**
   * Kept so unbind can clear tv_grade's listener after target.tvGrade is nulled.
   */
  private View tvGradeView;

  /**
   * Same role for iv_back.
   */
  private View ivBackView;

  @UiThread
  public MouthCalculateListActivity_ViewBinding(MouthCalculateListActivity target) {
    // Uses the decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MouthCalculateListActivity_ViewBinding(final MouthCalculateListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or its view has another class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    // tvTitle and tvGrade are cast to the app's ui.normal TextView, matching the activity's field
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Found once as a View, cast for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tvGrade' and method 'onViewClicked'");
    target.tvGrade = Utils.castView(view, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    tvGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmptyNewIcon = Utils.findRequiredViewAsType(source, R.id.ll_empty_new_icon, "field 'llEmptyNewIcon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MouthCalculateListActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.appBarLayout = null;
    target.coordinator = null;
    target.tvTitle = null;
    target.tvGrade = null;
    target.rlRoot = null;
    target.rlTitle = null;
    target.rlEmpty = null;
    target.ivBack = null;
    target.llEmptyNewIcon = null;

    // Removed through the kept Views, since the activity's fields were nulled above.
    tvGradeView.setOnClickListener(null);
    tvGradeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
