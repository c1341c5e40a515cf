/*
 * Plain data with a single field: the url of the target page.
 */
package com.pelbelor.xxxx.aphone.entity;

/** Where an entry (an ad) leads: a web page. */
public class JumpOpEntity {
    public String url;
}
