/*
 * Wraps one content string from a response, with no logic of its own.
 */
package com.pelbelor.xxxx.aphone.english.entity.ai;

public class RspAiResourceContent {
    public String content;
}
