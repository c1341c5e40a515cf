/*
 * Event carrying a primitive boolean flag, so unlike BooleanEvent it is never null.
 */
package com.pelbelor.xxxx.aphone.event;

public class FlagEvent {
    public boolean flag;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }
}
