/*
 * Holds one AI record's subject, grade, volume, exercise type, total count and info entity, all
 * set by the constructor. Answers and finished stay null and false until callers assign them.
 */
package com.pelbelor.xxxx.aphone.english.model;

import com.pelbelor.xxxx.aphone.english.entity.ai.AiAnswerEntity;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiInfoEntity;

import java.util.List;

/**
 * 这个类用来记录ai信息
 */

public class AiRecord {
    public int subjectId;
    public int gradeId;
    public int volume;
    public int exerciseType;
    public int totalCount;
    /**
     * The constructor does not create this list, so it is null until a caller sets it.
     */
    public List<AiAnswerEntity> answers;
    public boolean finished;
    public AiInfoEntity info;

    public AiRecord(int subjectId, int gradeId, int volume, int exerciseType, int totalCount, AiInfoEntity info) {
        this.subjectId = subjectId;
        this.gradeId = gradeId;
        this.volume = volume;
        this.exerciseType = exerciseType;
        this.totalCount = totalCount;
        this.info = info;
    }

}
