/*
 * Event carrying one boxed Boolean flag, which can therefore be null.
 */
package com.pelbelor.xxxx.aphone.event;

public class BooleanEvent {
    public Boolean flag;

    public BooleanEvent(Boolean flag) {
        this.flag = flag;
    }
}
