/*
 * Parsed answer of CourseGoldRuleRequest, which holds a single coin count.
 */
package com.pelbelor.xxxx.aphone.english.entity.course;

/** The coins a dub earns. */
public class CourseGoldEntity {
    public int gold;
}
