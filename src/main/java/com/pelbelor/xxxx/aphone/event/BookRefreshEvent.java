package com.pelbelor.xxxx.aphone.event;

/** Read the book again from its first page. */
public class BookRefreshEvent {
}
