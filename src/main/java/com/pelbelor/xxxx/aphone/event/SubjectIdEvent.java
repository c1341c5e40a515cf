/*
 * Event carrying one subject id, set at construction.
 */
package com.pelbelor.xxxx.aphone.event;

public class SubjectIdEvent {
    public int subjectId;

    public SubjectIdEvent(int subjectId) {
        this.subjectId = subjectId;
    }
}
