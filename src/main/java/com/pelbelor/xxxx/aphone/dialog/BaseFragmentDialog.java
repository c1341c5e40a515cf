/*
 * Base of dialogs built from one layout. onCreateView inflates the subclass's layout, records its
 * width and hands the view to initView through a ViewHelper, and onStart then sizes the window
 * from the recorded width. Subclasses supply only the layout and the view setup. show tags the
 * dialog with the class's simple name.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.pelbelor.xxxx.aphone.common.helper.ViewHelper;

/** A dialog of one layout; initView runs once the dialog exists, before it is shown. */
public abstract class BaseFragmentDialog extends DialogFragment {

    /**
     * Taken from the root's layout params; positive only for a fixed width, since MATCH_PARENT and
     * WRAP_CONTENT are negative constants.
     */
    private int layoutWidth;

    public abstract int getLayoutId();

    public abstract void initView(ViewHelper helper, BaseFragmentDialog dialog);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Has to happen before the dialog's content is set, which is why it runs here and not in
        // onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated against a parent so that the root keeps its layout width, which the window gets in onStart.
        View view = inflater.inflate(getLayoutId(), new FrameLayout(inflater.getContext()), false);
        layoutWidth = view.getLayoutParams().width;
        initView(new ViewHelper(view), this);
        return view;
    }

    /** A layout of a fixed width is shown at that width. */
    @Override
    public void onStart() {
        super.onStart();
        if (layoutWidth > 0) {
            View decor = getDialog().getWindow().getDecorView();
            // Decor padding is added so the content area itself gets the layout width. For
            // example, a 300px layout with 20px padding on each side gives a 340px window. The
            // height wraps the content.
            getDialog().getWindow().setLayout(layoutWidth + decor.getPaddingLeft() + decor.getPaddingRight(), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show(FragmentManager manager) {
        // The tag is the simple class name, for example "BookGradeDialog".
        show(manager, getClass().getSimpleName());
    }

    public void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
