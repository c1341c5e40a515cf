/*
 * Event carrying a roster info entity and a message string, both set at construction.
 */
package com.pelbelor.xxxx.aphone.event;

import com.pelbelor.xxxx.aphone.english.entity.mclass.RosterInfoEntity;

public class RosterEvent {
    public RosterInfoEntity rosterInfo;
    public String message;

    public RosterEvent(RosterInfoEntity rosterInfo, String message) {
        this.rosterInfo = rosterInfo;
        this.message = message;
    }
}
