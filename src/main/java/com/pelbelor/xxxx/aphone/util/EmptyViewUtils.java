/*
 * Inflates the empty-list view, fills its text, and shows or hides its image. The view is returned
 * unattached for the caller to place.
 */
package com.pelbelor.xxxx.aphone.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;

/** The view a list shows while it has no rows. */
public class EmptyViewUtils {

    public static View createEmptyView(Activity activity, String text, boolean showImage) {
        View view = View.inflate(activity, R.layout.view_empty, null);
        ((TextView) view.findViewById(R.id.tv_empty)).setText(text);
        view.findViewById(R.id.iv_empty).setVisibility(showImage ? View.VISIBLE : View.GONE);
        return view;
    }
}
