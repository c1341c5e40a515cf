/*
 * ButterKnife binding for ChineseFragment. The constructor finds the three header icons, the tabs,
 * the pager and the title in the fragment's view, stores them in the fragment's fields and hooks
 * the icons to onViewClicked. unbind clears all of it and may run only once.
 */
package com.pelbelor.xxxx.aphone.chinese.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelbelor.xxxx.aphone.R;

public class ChineseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ChineseFragment target;

  /**
   * The icon views are kept here so unbind can take their listeners off.
   */
  private View ivSignInView;

  private View ivVipView;

  private View ivMsgView;

  @UiThread
  public ChineseFragment_ViewBinding(final ChineseFragment target, View source) {
    this.target = target;

    // One debounced listener serves all three icons, so onViewClicked gets the clicked view and
    // must tell the icons apart by it.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Throws when the id is missing from the layout, naming the field and method in the message.
    ivSignInView = Utils.findRequiredView(source, R.id.iv_sign_in, "field 'ivSignIn' and method 'onViewClicked'");
    target.ivSignIn = Utils.castView(ivSignInView, R.id.iv_sign_in, "field 'ivSignIn'", ImageView.class);
    ivSignInView.setOnClickListener(click);
    ivVipView = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked'");
    target.ivVip = Utils.castView(ivVipView, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    ivVipView.setOnClickListener(click);
    ivMsgView = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(ivMsgView, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    ivMsgView.setOnClickListener(click);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChineseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSignIn = null;
    target.ivVip = null;
    target.ivMsg = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.textTitle = null;

    // Removing the listeners drops the views' hold on the fragment through the shared listener.
    ivSignInView.setOnClickListener(null);
    ivSignInView = null;
    ivVipView.setOnClickListener(null);
    ivVipView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
  }
}
