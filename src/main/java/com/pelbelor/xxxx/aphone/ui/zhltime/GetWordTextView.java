/*
 * Picks the English word under a tap and marks it with a background span, and separately colours a
 * given range for reading. Both marks go through one routine that rebuilds the text, with one span
 * object per kind. So at most one selection and one highlight exist, and each survives changes to
 * the other.
 */
package com.pelbelor.xxxx.aphone.ui.zhltime;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/** Page text: a tapped English word is selected and reported; a sentence can be highlighted while it is read. */
public class GetWordTextView extends TextView {
    private final Object highlightSpan = new ForegroundColorSpan(Color.rgb(0xFF, 0x8A, 0x00));
    private final Object selectionSpan = new BackgroundColorSpan(Color.rgb(0xBF, 0xE8, 0xD1));
    private OnWordClickListener listener;

    public interface OnWordClickListener {
        /** x, y: the tap on the screen. */
        void onClick(String word, int x, int y);
    }

    public GetWordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnWordClickListener(OnWordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A null layout means the text has not been laid out, so no offset can be found yet.
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null && getLayout() != null) {
            CharSequence text = getText();
            int start = getOffsetForPosition(event.getX(), event.getY()), end = start;
            while (start > 0 && isWordChar(text.charAt(start - 1))) {
                start--;
            }
            while (end < text.length() && isWordChar(text.charAt(end))) {
                end++;
            }
            if (end > start) {
                mark(selectionSpan, start, end);
                listener.onClick(text.subSequence(start, end).toString(), (int) event.getRawX(), (int) event.getRawY());
            }
        }
        // Returning true claims every gesture, which is what delivers ACTION_UP here. The
        // TextView's own touch handling is skipped.
        return true;
    }

    private static boolean isWordChar(char c) {
        // Only ASCII letters and apostrophes count, so taps on other scripts or on punctuation
        // find no word.
        return c < 128 && (Character.isLetter(c) || c == '\'');
    }

    public void highlight(int start, int end) {
        mark(highlightSpan, start, end);
    }

    public void clearHighlight() {
        mark(highlightSpan, 0, 0);
    }

    public void clearSelection() {
        mark(selectionSpan, 0, 0);
    }

    /** Moves the span to start-end; an empty range takes it off. */
    private void mark(Object span, int start, int end) {
        // The copy carries the existing spans, so removing only this object leaves the other mark
        // in place. start and end must lie within the text.
        Spannable text = new SpannableString(getText());
        text.removeSpan(span);
        if (end > start) {
            text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }
}
