/*
 * A selectable grade whose identity is grade_id alone: the label and isSelect are ignored by
 * equals and hashCode, so sets and lists treat two entries of one grade as the same.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/** One entry of the grade filter; entries with the same grade_id are equal. */
public class GradeEntity implements Serializable {
    public int grade_id;
    public String grade;
    public boolean isSelect;

    @Override
    public boolean equals(Object o) {
        return o instanceof GradeEntity && ((GradeEntity) o).grade_id == grade_id;
    }

    @Override
    public int hashCode() {
        return grade_id;
    }
}
