/*
 * Event carrying a single int position, set at construction.
 */
package com.pelbelor.xxxx.aphone.event;

public class PositionEvent {
    public int position;

    public PositionEvent(int position) {
        this.position = position;
    }
}
