/*
 * Event carrying a chosen grade-volume entity and a book-exercise entity. Its fields and toString
 * text match ChosenEditionEvent, including the HywChosenEditionEvent label, so logged output of
 * the two classes looks the same.
 */
package com.pelbelor.xxxx.aphone.event;

import com.pelbelor.xxxx.aphone.entity.HywBookExerciseEntity;
import com.pelbelor.xxxx.aphone.entity.HywGradeVolumeEntity;

public class ChosenEditionAltEvent {
    public HywGradeVolumeEntity gradeVolume;
    public HywBookExerciseEntity bookExercise;

    public ChosenEditionAltEvent(HywGradeVolumeEntity gradeVolume, HywBookExerciseEntity bookExercise) {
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
