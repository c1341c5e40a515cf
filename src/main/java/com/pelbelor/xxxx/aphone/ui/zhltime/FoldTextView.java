/*
 * Toggles a given RelativeLayout between visible and gone. prepare shows this handle and makes
 * each tap flip the layout, while fold hides it outright. setParentView must come first, since
 * both paths use the layout without a null check.
 */
package com.pelbelor.xxxx.aphone.ui.zhltime;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The handle that folds the right-hand picture of a spread (its parent view) away and opens it again. */
public class FoldTextView extends TextView {
    private RelativeLayout parentView;

    public FoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParentView(RelativeLayout parentView) {
        this.parentView = parentView;
    }

    /** Shows the handle; a tap folds or opens. */
    public void prepare() {
        setVisibility(VISIBLE);
        // Calling prepare again replaces the previous listener rather than adding a second one.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                parentView.setVisibility(parentView.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
    }

    public void fold() {
        parentView.setVisibility(GONE);
    }
}
