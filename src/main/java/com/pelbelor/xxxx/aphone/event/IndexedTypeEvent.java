/*
 * Event carrying a type, read only through getType, and a public index; TYPE_ONE is its only named
 * type value.
 */
package com.pelbelor.xxxx.aphone.event;

public class IndexedTypeEvent {
    public static final int TYPE_ONE = 1;

    private int type;
    public int index;

    public IndexedTypeEvent(int type, int index) {
        this.type = type;
        this.index = index;
    }

    public int getType() {
        return type;
    }
}
