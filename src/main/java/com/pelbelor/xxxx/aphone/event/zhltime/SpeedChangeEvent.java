/*
 * One event class carries two kinds of message, chosen by the type string; each constructor fills
 * only the fields of its kind and leaves the others at 0.
 */
package com.pelbelor.xxxx.aphone.event.zhltime;

/** To the reader's pages: type "speed" (speed of page pageNumber) or "hight" (top padding height). */
public class SpeedChangeEvent {
    public String type;
    public float speed;
    public int pageNumber;
    public int height;

    /**
     * Used for the "hight" kind, so speed and pageNumber stay 0.
     */
    public SpeedChangeEvent(String type, int height) {
        this.type = type;
        this.height = height;
    }

    public SpeedChangeEvent(String type, float speed, int pageNumber) {
        this.type = type;
        this.speed = speed;
        this.pageNumber = pageNumber;
    }
}
