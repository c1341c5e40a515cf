/*
 * Serializable record of a chosen textbook: its edition, book type, grade, volume and exercise
 * type. The grade label is derived on each call from grade_id and volume through GradeUtil.
 */
package com.pelbelor.xxxx.aphone.entity;

import com.pelbelor.xxxx.aphone.util.grade.GradeUtil;

import java.io.Serializable;

/** The user's current textbook for a subject. */
public class NewUserBookInfoEntity implements Serializable {
    public int edition_id;
    public String edition_name;
    public int book_type;
    public int grade_id;
    public int volume;
    public int exercise_type;

    public String getGradeName() {
        return GradeUtil.getGradeName(grade_id, volume);
    }
}
