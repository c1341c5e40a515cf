/*
 * Plain serializable data: one grade-volume pair with its display name and the
 * HywBookExerciseEntity editions listed under it.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

/** A grade and volume offered by the book picker, with the editions for it. */
public class HywGradeVolumeEntity implements Serializable {
    public int grade_id;
    public int volume;
    public String name;
    public List<HywBookExerciseEntity> edition_list;
}
