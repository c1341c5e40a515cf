/*
 * Binds ZHLBookReadActivity's views. The constructor looks up each required view in the source by
 * id and assigns it to the matching target field, then gives the five clickable views a debouncing
 * listener that forwards to target.onViewClicked. unbind reverses this by clearing the target's
 * fields and the listeners, and it may run only once. The binding holds the target and the
 * clickable views until unbind.
 */
package com.pelbelor.xxxx.aphone.english.activity.zhltime;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RecorderVisulizerView;

public class ZHLBookReadActivity_ViewBinding implements Unbinder {
  private ZHLBookReadActivity target;

  private View[] clickViews;

  @UiThread
  public ZHLBookReadActivity_ViewBinding(final ZHLBookReadActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivLanguage = Utils.findRequiredViewAsType(source, R.id.iv_language, "field 'ivLanguage'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'ivSet'", ImageView.class);
    target.readViewPager = Utils.findRequiredViewAsType(source, R.id.read_view_pager, "field 'readViewPager'", ViewPager.class);
    target.tvPageIndicator = Utils.findRequiredViewAsType(source, R.id.tv_page_indicator, "field 'tvPageIndicator'", TextView.class);
    target.followRecyclerView = Utils.findRequiredViewAsType(source, R.id.follow_star_recyclerView, "field 'followRecyclerView'", RecyclerView.class);
    target.layoutEnglish = Utils.findRequiredViewAsType(source, R.id.layout_english, "field 'layoutEnglish'", LinearLayout.class);
    target.microPhoneLayout = Utils.findRequiredViewAsType(source, R.id.micro_phone_layout, "field 'microPhoneLayout'", LinearLayout.class);
    target.microPhone = Utils.findRequiredViewAsType(source, R.id.micro_phone, "field 'microPhone'", RecorderVisulizerView.class);
    // Built after the lookups, so every entry is a found view; the same array drives listener
    // removal in unbind.
    clickViews = new View[]{target.ivBack, target.ivVoice, target.ivSet, target.tvSubmit, target.ivLanguage};
    for (View view : clickViews) {
      // The debouncing listener drops repeat clicks that arrive before the first one has been
      // handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of clearing twice.
    ZHLBookReadActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.ivBack = null;
    target.ivLanguage = null;
    target.tvSubmit = null;
    target.ivVoice = null;
    target.ivSet = null;
    target.readViewPager = null;
    target.tvPageIndicator = null;
    target.followRecyclerView = null;
    target.layoutEnglish = null;
    target.microPhoneLayout = null;
    target.microPhone = null;

    // Listeners are removed so the views no longer reference the target through them.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
