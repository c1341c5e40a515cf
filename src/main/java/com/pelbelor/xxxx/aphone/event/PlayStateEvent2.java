/*
 * Event carrying a play state; its data field is not set by the constructor and starts null.
 */
package com.pelbelor.xxxx.aphone.event;

public class PlayStateEvent2 {
    public enum PlayState {
        LOADING,
        PAUSE,
        SUCCESS,
        FAILURE,
    }

    public PlayState state;
    public Object data;

    public PlayStateEvent2(PlayState state) {
        this.state = state;
    }
}
