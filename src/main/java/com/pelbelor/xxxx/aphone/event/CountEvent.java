/*
 * Event carrying a single int count, set at construction.
 */
package com.pelbelor.xxxx.aphone.event;

public class CountEvent {
    public int count;

    public CountEvent(int count) {
        this.count = count;
    }
}
