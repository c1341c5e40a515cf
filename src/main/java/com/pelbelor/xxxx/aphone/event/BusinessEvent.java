/*
 * Event carrying a business type, of which only BUSINESS_CHANGE exists, and an int value that
 * stays 0 when the one-argument constructor is used.
 */
package com.pelbelor.xxxx.aphone.event;

public class BusinessEvent {
    public BusinessType type;

    public int value;

    public enum BusinessType {

        BUSINESS_CHANGE,
    }

    public BusinessEvent(BusinessType type, int value) {
        this.type = type;
        this.value = value;
    }

    public BusinessEvent(BusinessType type) {
        this.type = type;
    }
}
