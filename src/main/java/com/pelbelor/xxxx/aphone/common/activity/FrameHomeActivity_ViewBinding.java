/*
 * ButterKnife binding that puts the activity's content frame and radio group into its fields and
 * clears them on unbind.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class FrameHomeActivity_ViewBinding implements Unbinder {
  private FrameHomeActivity target;

  @UiThread
  public FrameHomeActivity_ViewBinding(FrameHomeActivity target) {
    // Searches the whole window, from the decor view down.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FrameHomeActivity_ViewBinding(FrameHomeActivity target, View source) {
    this.target = target;

    // Both views must be in the layout, or binding throws an error naming the missing field.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrameHomeActivity target = this.target;
    // A second unbind throws here, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.radioGroup = null;
  }
}
