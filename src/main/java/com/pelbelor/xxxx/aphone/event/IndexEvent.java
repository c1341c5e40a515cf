/*
 * Event carrying a single int index, set at construction.
 */
package com.pelbelor.xxxx.aphone.event;

public class IndexEvent {
    public int index;

    public IndexEvent(int index) {
        this.index = index;
    }
}
