/*
 * Base for the app's activities. After the parent's onCreate it applies the status-bar flags, and
 * it offers helpers for the status-bar icon colour and for width-based screen scaling.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import zhl.common.base.ExternalLaunchable;

/**
 * App activity. With the status bar (or base decor) off the status bar is transparent; with the title bar (or
 * base setup) off the page is laid out under the status bar. Set the flags before super.onCreate.
 */
public abstract class BaseActivity extends ExternalLaunchable {
    /** Screen adaptation maps this many dp onto the screen width. */
    private static final float DESIGN_WIDTH_DP = 360f;
    /**
     * The four flags are read only once, in onCreate.
     */
    protected boolean baseSetupEnabled = true;
    protected boolean baseDecorEnabled = true;
    protected boolean statusBarEnabled = true;
    protected boolean titleBarEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!statusBarEnabled || !baseDecorEnabled) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        if (!titleBarEnabled || !baseSetupEnabled) {
            // Lays content out behind the status bar, with stable insets so that hiding bars does
            // not shift the layout.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /** Dark status-bar icons for a light background, or light ones. */
    public void setLightStatusBar(boolean light) {
        View decor = getWindow().getDecorView();
        // The current flags are read first, so only the light-status-bar bit changes.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Scales dp so that the screen is DESIGN_WIDTH_DP wide; call again after a configuration change. */
    public void addScreenAdapter() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Writes into the shared DisplayMetrics. A screen 1080 px wide gives density 3.0,
        // densityDpi 480 and, at font scale 1.15, scaledDensity 3.45.
        metrics.density = metrics.widthPixels / DESIGN_WIDTH_DP;
        metrics.densityDpi = (int) (metrics.density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = metrics.density * getResources().getConfiguration().fontScale;
    }
}
