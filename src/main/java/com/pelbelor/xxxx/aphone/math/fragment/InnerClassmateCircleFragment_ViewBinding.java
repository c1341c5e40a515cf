/*
 * Binds the ShadowListLayout with id sl_circle_list into the fragment's slCircleList field when
 * constructed, and clears that field in unbind. Construction fails if the view is missing or is of
 * another type.
 */
package com.pelbelor.xxxx.aphone.math.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ShadowListLayout;

public class InnerClassmateCircleFragment_ViewBinding implements Unbinder {
  private InnerClassmateCircleFragment target;

  @UiThread
  public InnerClassmateCircleFragment_ViewBinding(InnerClassmateCircleFragment target, View source) {
    this.target = target;

    target.slCircleList = Utils.findRequiredViewAsType(source, R.id.sl_circle_list, "field 'slCircleList'", ShadowListLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InnerClassmateCircleFragment target = this.target;
    // A second unbind finds target already null and throws, so unbind can succeed only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slCircleList = null;
  }
}
