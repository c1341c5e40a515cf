/*
 * Plain data of one ranking row; the units follow the field comments, so a gold_value of 250 is
 * 2.5 coins and a duration of 90 is 1.5 minutes.
 */
package com.pelbelor.xxxx.aphone.personal.entity;

/** A classmate's row in a class ranking, with the praises it got. */
public class ClassmateRankEntity {
    public int uid;
    public String user_name;
    public String image_url;
    /** Study time in seconds. */
    public int duration;
    /** Gold in hundredths of a coin. */
    public int gold_value;
    public int praise_count;
    /** 1 when the user has praised this row. */
    public int if_has_praise;
}
