/*
 * Event carrying a single selected index, set at construction.
 */
package com.pelbelor.xxxx.aphone.event;

public class SelectEvent {
    public int selectedIndex;

    public SelectEvent(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
