/*
 * Base dialog: subclasses name the layout and wire views in initView. onStart sizes the window to
 * the screen width minus a margin on each side, set through setDialogParam.
 */
package com.pelbelor.xxxx.aphone.common.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pelbelor.xxxx.aphone.common.helper.ViewHelper;
import com.pelbelor.xxxx.aphone.util.DensityUtil;

/** A dialog of one layout with no title; initView runs in onCreateView, before the view is returned. */
public abstract class BaseNoTitileDialogFragment extends DialogFragment implements View.OnClickListener {
    /** The margin, in dp, between each side of the dialog and the screen. */
    private int marginDp;

    public abstract int getLayoutId();

    public abstract void initView(ViewHelper helper, BaseNoTitileDialogFragment dialog);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requested before the layout is inflated, since window features must be requested before
        // content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(new ViewHelper(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // At density 3 on a 1080 px screen, a 20 dp margin gives 1080 - 2*60 = 960 px; the default
        // margin of 0 gives full width.
        int width = getResources().getDisplayMetrics().widthPixels - 2 * DensityUtil.dpToPx(getContext(), marginDp);
        getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setDialogParam(int marginDp) {
        this.marginDp = marginDp;
    }

    /**
     * Does nothing; subclasses that pass this dialog as a click listener override it.
     */
    @Override
    public void onClick(View v) {
    }
}
