/*
 * Shows a rating as three star characters in a TextView's text.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Three stars, star of them filled. */
public class RatingBar extends TextView {

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 0 to 3. */
    public void setStar(int star) {
        // A three-character window slides over the string: star 2 gives substring(1, 4), "★★☆",
        // and star 0 gives three hollow stars.
        setText("★★★☆☆☆".substring(3 - star, 6 - star));
    }
}
