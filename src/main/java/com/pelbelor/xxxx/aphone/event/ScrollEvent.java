/*
 * Event carrying a scroll direction and an offset that defaults to 0 with the one-argument
 * constructor. FLAG_A and FLAG_B are declared but not read within this class.
 */
package com.pelbelor.xxxx.aphone.event;

public class ScrollEvent {
    public static final int FLAG_A = 1;
    public static final int FLAG_B = 2;

    public int offset = 0;
    public int direction = 1;

    public ScrollEvent(int direction) {
        this.direction = direction;
    }

    public ScrollEvent(int direction, int offset) {
        this.direction = direction;
        this.offset = offset;
    }
}
