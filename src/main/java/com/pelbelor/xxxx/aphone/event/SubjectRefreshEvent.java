/*
 * Names a subject id; TeachingAssistantFragment reloads its header row only when the id matches
 * its own.
 */
package com.pelbelor.xxxx.aphone.event;

public class SubjectRefreshEvent {
    public int subjectId = 0;

    public SubjectRefreshEvent(int subjectId) {
        this.subjectId = subjectId;
    }
}
