package com.pelbelor.xxxx.aphone.event;

/** A dub was submitted: dub lists reload. */
public class DubRefreshEvent {
}
