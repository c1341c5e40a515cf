/*
 * Holds only the nested GradeInfo pair, whose display name GradeUtil derives from grade_id and
 * volume.
 */
package com.pelbelor.xxxx.aphone.entity;

import com.pelbelor.xxxx.aphone.util.grade.GradeUtil;

/** The grades and volumes a textbook can be chosen in. */
public class BookGradeVolumeEntity {

    public static class GradeInfo {
        public int grade_id;
        public int volume;

        public GradeInfo(int grade_id, int volume) {
            this.grade_id = grade_id;
            this.volume = volume;
        }

        /**
         * The name is computed on each call and not stored, so changing either field changes the
         * label.
         */
        public String getGradeName() {
            return GradeUtil.getGradeName(grade_id, volume);
        }
    }
}
