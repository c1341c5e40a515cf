/*
 * Event carrying a mode, MODE_ON or MODE_OFF; the no-argument constructor leaves it 0, which
 * equals MODE_OFF.
 */
package com.pelbelor.xxxx.aphone.event;

public class ModeEvent {
    public static final int MODE_ON = 1;
    public static final int MODE_OFF = 0;

    public int mode;

    public ModeEvent() {
    }

    public ModeEvent(int mode) {
        this.mode = mode;
    }
}
