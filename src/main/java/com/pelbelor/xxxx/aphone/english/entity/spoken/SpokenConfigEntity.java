/*
 * A plain tag/value pair with no logic, with both parts kept as strings.
 */
package com.pelbelor.xxxx.aphone.english.entity.spoken;

/** A server setting: its tag and value. */
public class SpokenConfigEntity {
    public String tag;
    public String value;
}
