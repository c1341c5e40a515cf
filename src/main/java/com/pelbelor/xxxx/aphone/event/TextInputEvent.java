/*
 * Event for input of either text or an image, told apart by type. The four-argument constructor
 * records a text, its TextView and a start and end index, and sets TYPE_TEXT. The no-argument
 * constructor sets only TYPE_IMAGE, so text and textView stay null and both indexes stay 0.
 */
package com.pelbelor.xxxx.aphone.event;

import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public class TextInputEvent {
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public int type;

    public String text;
    public TextView textView;

    public int startIndex;
    public int endIndex;

    public TextInputEvent(String text, TextView textView, int startIndex, int endIndex) {
        this.text = text;
        this.textView = textView;
        this.startIndex = startIndex;
        this.endIndex = endIndex;

        this.type = TYPE_TEXT;
    }

    public TextInputEvent() {
        this.type = TYPE_IMAGE;
    }

    public int getType() {
        return type;
    }
}
