/*
 * Maps each subject constant to the integer id sent to the server: CHINESE 1, MATH 2, ENGLISH 3.
 */
package com.pelbelor.xxxx.aphone.entity;

/** The subjects, with the server's subject ids. */
public enum SubjectEnum {
    CHINESE(1), MATH(2), ENGLISH(3);

    private final int subjectId;

    SubjectEnum(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getSubjectId() {
        return subjectId;
    }
}
