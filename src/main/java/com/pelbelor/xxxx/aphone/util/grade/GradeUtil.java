/*
 * Turns a grade id and a volume number into display names by table lookup.
 */
package com.pelbelor.xxxx.aphone.util.grade;

/** Names of grades (1..6; 0 is "all") and of their volumes (1 the first term, else the second). */
public class GradeUtil {
    private static final String[] GRADES = {"全部", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级"};

    public static String getGradeName(int gradeId) {
        // Ids outside 0..6 give an empty name rather than an exception, so the two-argument form
        // then returns only the volume suffix.
        return gradeId >= 0 && gradeId < GRADES.length ? GRADES[gradeId] : "";
    }

    public static String getGradeName(int gradeId, int volume) {
        // Volume 1 picks the first suffix; 0, 2 or any other value picks the second.
        return getGradeName(gradeId) + (volume == 1 ? "上册" : "下册");
    }

    public static String getGradeVolumeName(int gradeId, int volume) {
        return getGradeName(gradeId, volume);
    }
}
