/*
 * Event reporting a load state for a request code, together with total, count, page and size
 * numbers. The constructor sets every field, taking state before size, and state is one of
 * success, failure, loading, update or no data.
 */
package com.pelbelor.xxxx.aphone.event;

public class LoadStateEvent {
    public int requestCode;
    public int total;
    public int count;
    public int page;
    public int size;
    public enum LoadState {
        SUCCESS,
        FAILURE,
        LOADING,
        UPDATE,
        NO_DATA,
    }

    public LoadState state;

    public LoadStateEvent(int requestCode, int total, int count, int page, LoadState state, int size){
        this.requestCode = requestCode;
        this.total = total;
        this.count = count;
        this.page = page;
        this.size = size;
        this.state = state;
    }
}
