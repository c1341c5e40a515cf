/*
 * Event carrying a reference to one ImageView.
 */
package com.pelbelor.xxxx.aphone.event;

import android.widget.ImageView;

public class ImageViewEvent {
    public ImageView view;

    public ImageViewEvent(ImageView view) {
        this.view = view;
    }
}
