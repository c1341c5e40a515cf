package com.pelbelor.xxxx.aphone.entity;

/** A book edition chosen in the book picker, with its exercises. */
public class HywBookExerciseEntity {
}
