/*
 * Event carrying two int values, first and second.
 */
package com.pelbelor.xxxx.aphone.event;

public class PairEvent {
    public int first;
    public int second;

    public PairEvent(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
