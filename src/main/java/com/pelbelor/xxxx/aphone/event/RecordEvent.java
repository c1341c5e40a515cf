/*
 * Event carrying three ints x, y and z and a status. status starts at -1, the one-argument
 * constructor sets it directly, and the three-value constructor always sets it to TYPE_CORRECT,
 * 100.
 */
package com.pelbelor.xxxx.aphone.event;

public class RecordEvent {
    public static final int TYPE_CORRECT = 100;
    public static final int TYPE_WRONG = 200;

    public int x;
    public int y;
    public int z;
    public int status = -1;

    public RecordEvent() {
    }

    public RecordEvent(int status) {
        this.status = status;
    }

    public RecordEvent(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.status = TYPE_CORRECT;
    }
}
