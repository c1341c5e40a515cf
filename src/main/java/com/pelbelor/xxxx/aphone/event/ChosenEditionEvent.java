/*
 * Event carrying a chosen grade-volume entity and a book-exercise entity; toString prints them as
 * chosenGradeEntity and bookExerciseEntity. ChosenEditionAltEvent has the same fields and text, so
 * the two can be told apart only by class.
 */
package com.pelbelor.xxxx.aphone.event;

import com.pelbelor.xxxx.aphone.entity.HywBookExerciseEntity;
import com.pelbelor.xxxx.aphone.entity.HywGradeVolumeEntity;

public class ChosenEditionEvent {
    public HywGradeVolumeEntity gradeVolume;
    public HywBookExerciseEntity bookExercise;

    public ChosenEditionEvent(HywGradeVolumeEntity gradeVolume, HywBookExerciseEntity bookExercise) {
        this.gradeVolume = gradeVolume;
        this.bookExercise = bookExercise;
    }

    @Override
    public String toString() {
        return "HywChosenEditionEvent{" +
                "chosenGradeEntity=" + gradeVolume +
                ", bookExerciseEntity=" + bookExercise +
                '}';
    }
}
