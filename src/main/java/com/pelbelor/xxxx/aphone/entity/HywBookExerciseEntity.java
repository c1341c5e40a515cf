/*
 * Plain serializable data with no logic: an edition id and name, and a list of nested Exercise
 * entries, each with a book type, exercise type and name.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

/** A book edition chosen in the book picker, with its exercises. */
public class HywBookExerciseEntity implements Serializable {
    public int edition_id;
    public String edition_name;
    public List<Exercise> exercise_list;

    public static class Exercise implements Serializable {
        public int book_type;
        public int exercise_type;
        public String name;
    }
}
