/*
 * Shows text and colour exactly as passed. setLinketext sets the text unchanged with no formula
 * parsing, and setLinkeColor sets the text colour.
 */
package com.pelbelor.xxxx.aphone.ui.zhllatex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stands in for a formula renderer: shows the text it is given as it is. */
public class LaTexTextView extends TextView {

    public LaTexTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLinkeColor(int color) {
        setTextColor(color);
    }

    public void setLinketext(String text) {
        setText(text);
    }
}
