/*
 * Plain data with no logic: a message title and its link url.
 */
package com.pelbelor.xxxx.aphone.entity;

/** A push message and the web page it links to. */
public class MessageEn {
    public String title;
    public String url;
}
