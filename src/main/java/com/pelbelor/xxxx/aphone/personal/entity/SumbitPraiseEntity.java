/*
 * Plain data naming the classmate by uid and the action by type.
 */
package com.pelbelor.xxxx.aphone.personal.entity;

/** A praise (type 1) or its withdrawal (type 2) of a classmate's row. */
public class SumbitPraiseEntity {
    public int target_uid;
    public int type;
}
