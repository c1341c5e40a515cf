package com.pelbelor.xxxx.aphone.event;

/** The book picker's choice is stored. */
public class BookSelectFinishEvent {
}
