/*
 * Event carrying two strings, first and second, set at construction.
 */
package com.pelbelor.xxxx.aphone.event;

public class StringPairEvent {
    public String first;
    public String second;

    public StringPairEvent(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
