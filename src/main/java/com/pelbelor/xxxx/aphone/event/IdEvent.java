/*
 * Event carrying a single int id, set at construction.
 */
package com.pelbelor.xxxx.aphone.event;

public class IdEvent {
    public int id;

    public IdEvent(int id) {
        this.id = id;
    }
}
