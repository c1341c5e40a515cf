/*
 * Constant web addresses and the app's business id; the coaching and homework addresses end in an
 * open query value, so an id is appended directly.
 */
package com.pelbelor.xxxx.aphone.config;

public class AppPaths {
    public static final String MEMBER_URL = "https://h5.example/member/index.html";
    public static final String COACHING_BOOK_URL = "https://h5.example/coaching/book.html?book_id=";
    public static final String HOMEWORK_URL = "https://h5.example/homework/index.html?class_id=";
    /** This app's id in the server's behaviour reports. */
    public static final int BUSINESS_ID = 1;
}
