/*
 * Fixes a Fresco drawee's height from its width at construction.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/** A drawee whose height follows its width, 16:9 unless the layout gives viewAspectRatio. */
public class ScaleDraweeView extends SimpleDraweeView {

    public ScaleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fresco's aspect ratio is width over height, and 0 when the layout sets none. At 16:9 a
        // 320-pixel-wide view is 180 high.
        if (getAspectRatio() == 0) {
            setAspectRatio(16f / 9f);
        }
    }
}
