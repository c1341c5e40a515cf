/*
 * A single shared instance adds one full-size translucent view to an activity's decor view on
 * attach and removes it on release; the filter field holds the current overlay, or null.
 */
package com.pelbelor.eyeshield;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** Lays a faint warm filter over the attached activity to soften its blue light. */
public class EyeShieldManager {
    private static final EyeShieldManager INSTANCE = new EyeShieldManager();
    private View filter;

    public static EyeShieldManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        // Any earlier overlay is dropped first, so attaching again never stacks two filters.
        release();
        filter = new View(activity);
        filter.setBackgroundColor(0x14FFA000);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(filter,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void release() {
        if (filter != null) {
            ((ViewGroup) filter.getParent()).removeView(filter);
            filter = null;
        }
    }
}
