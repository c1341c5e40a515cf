/*
 * Binds BookReadFragment's view fields to the views of an inflated layout and clears them again.
 * The constructor looks up each view by id in the source view and checks its class. A missing id
 * or a wrong class therefore fails right away, with the field named in the error message. unbind
 * nulls the target and every field, and a second call throws IllegalStateException, so it must run
 * only once per binding.
 */
package com.pelbelor.xxxx.aphone.english.fragment.zhltime;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.zhltime.FoldTextView;
import com.pelbelor.xxxx.aphone.ui.zhltime.GetWordTextView;

public class BookReadFragment_ViewBinding implements Unbinder {
  private BookReadFragment target;

  @UiThread
  public BookReadFragment_ViewBinding(BookReadFragment target, View source) {
    this.target = target;

    target.tvMove = Utils.findRequiredViewAsType(source, R.id.tv_move, "field 'tvMove'", FoldTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_parent, "field 'scrollView'", NestedScrollView.class);
    target.ivMove = Utils.findRequiredViewAsType(source, R.id.iv_move, "field 'ivMove'", ImageView.class);
    target.rlMove = Utils.findRequiredViewAsType(source, R.id.rl_move, "field 'rlMove'", RelativeLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", GetWordTextView.class);
    target.emptyPicture = Utils.findRequiredViewAsType(source, R.id.empty_picture_layout, "field 'emptyPicture'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared first; a null here means unbind
    // has already run.
    BookReadFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing every bound field means the fragment holds no views of the old layout after
    // unbinding.
    target.tvMove = null;
    target.scrollView = null;
    target.ivMove = null;
    target.rlMove = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.tvContext = null;
    target.emptyPicture = null;
  }
}
