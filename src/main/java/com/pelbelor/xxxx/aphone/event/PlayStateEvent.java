/*
 * A plain event object that pairs a play state with the number of the page it concerns.
 */
package com.pelbelor.xxxx.aphone.event;

/** The reader's audio of a page: state 1 playing, 0 paused or stopped. */
public class PlayStateEvent {
    public int state;
    public int pageNumber;

    public PlayStateEvent(int state, int pageNumber) {
        this.state = state;
        this.pageNumber = pageNumber;
    }
}
