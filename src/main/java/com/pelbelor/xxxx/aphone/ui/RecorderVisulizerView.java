/*
 * Paints a translucent disc centred in the view, sized by the last volume set, behind its ordinary
 * text.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/** The follow-reading mic: its label over a disc that grows with the voice while recording. */
public class RecorderVisulizerView extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int volume;

    public RecorderVisulizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x662BBF6B);
    }

    /** 0 to 100. */
    public void setVolume(int volume) {
        this.volume = volume;
        // invalidate schedules onDraw, so the disc follows each new level.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side scaled by volume: a 200 by 120 view at volume 50
        // gets 60 * 50 / 100 = 30. Drawing before super puts the label on top.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f * volume / 100, paint);
        super.onDraw(canvas);
    }
}
