/*
 * A book-picker page that lists one edition's exercise books. The entry whose book_type and
 * exercise_type match the last book comes preselected. A tap builds a NewUserBookInfoEntity from
 * the remembered grade, volume and edition plus the tapped exercise. It then stores that object as
 * the English book through OwnApplicationLike.setBook and posts BookSelectFinishEvent.
 * refreshExercises must run before any tap, because onPick reads both stored fields.
 */
package com.pelbelor.xxxx.aphone.english.fragment;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.HywBookExerciseEntity;
import com.pelbelor.xxxx.aphone.entity.HywGradeVolumeEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.event.BookSelectFinishEvent;

import java.util.ArrayList;
import java.util.List;

/** The exercise books of the chosen edition; a pick stores the English book. */
public class HywExerciseFragment extends HywPageFragment {
    private HywGradeVolumeEntity gradeVolume;
    private HywBookExerciseEntity bookExercise;

    public static HywExerciseFragment newInstance() {
        return new HywExerciseFragment();
    }

    public void refreshExercises(HywGradeVolumeEntity gradeVolume, HywBookExerciseEntity bookExercise, NewUserBookInfoEntity lastBook) {
        this.gradeVolume = gradeVolume;
        this.bookExercise = bookExercise;
        List<String> names = new ArrayList<>();
        int selected = -1;
        for (HywBookExerciseEntity.Exercise exercise : bookExercise.exercise_list) {
            // Matching compares book_type and exercise_type only.
            if (lastBook != null && exercise.book_type == lastBook.book_type && exercise.exercise_type == lastBook.exercise_type) {
                selected = names.size();
            }
            names.add(exercise.name);
        }
        show(names, selected);
    }

    @Override
    void onPick(int position) {
        HywBookExerciseEntity.Exercise exercise = bookExercise.exercise_list.get(position);
        // A fresh object is made on every pick with the six fields set here; every other field
        // keeps its default.
        NewUserBookInfoEntity book = new NewUserBookInfoEntity();
        book.grade_id = gradeVolume.grade_id;
        book.volume = gradeVolume.volume;
        book.edition_id = bookExercise.edition_id;
        book.edition_name = bookExercise.edition_name;
        book.book_type = exercise.book_type;
        book.exercise_type = exercise.exercise_type;
        OwnApplicationLike.setBook(SubjectEnum.ENGLISH.getSubjectId(), book);
        post(new BookSelectFinishEvent());
    }
}
