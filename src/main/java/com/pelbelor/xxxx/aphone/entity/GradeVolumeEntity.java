/*
 * A serializable grade-and-volume pair used as a value key. isSelect is UI state left out of
 * equals and hashCode, so toggling it never moves an entry inside a HashSet or HashMap.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/** A grade and its volume (term); equal when both are. */
public class GradeVolumeEntity implements Serializable {
    public int grade_id;
    public int volume;
    public boolean isSelect;

    public GradeVolumeEntity() {
    }

    public GradeVolumeEntity(int grade_id, int volume) {
        this.grade_id = grade_id;
        this.volume = volume;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GradeVolumeEntity && ((GradeVolumeEntity) o).grade_id == grade_id
                && ((GradeVolumeEntity) o).volume == volume;
    }

    @Override
    public int hashCode() {
        // Mixes the two ints so that (1, 2) gives 33 and (2, 1) gives 63; equal pairs always hash
        // alike.
        return grade_id * 31 + volume;
    }
}
