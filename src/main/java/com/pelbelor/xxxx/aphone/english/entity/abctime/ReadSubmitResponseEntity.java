/*
 * Parsed answer of ReadResultSubmitRequest, which carries only the awarded coin count.
 */
package com.pelbelor.xxxx.aphone.english.entity.abctime;

public class ReadSubmitResponseEntity {
    /** Coins awarded. */
    public int gold;
}
