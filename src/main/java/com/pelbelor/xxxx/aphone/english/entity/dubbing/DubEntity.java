/*
 * MembersDubCompletedFragment receives a list of these through its Bundle arguments.
 */
package com.pelbelor.xxxx.aphone.english.entity.dubbing;

import java.io.Serializable;

/** One dubbed sentence and its score (0-100). */
public class DubEntity implements Serializable {
    public String text;
    public int score;
}
