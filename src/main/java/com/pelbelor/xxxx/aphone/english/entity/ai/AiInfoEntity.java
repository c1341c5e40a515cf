/*
 * Holds one record: subject, image, feedback and error fields, plus its list of judged answers.
 */
package com.pelbelor.xxxx.aphone.english.entity.ai;

import java.util.List;

/** One AI-correction or dictation-check record. */
public class AiInfoEntity {
    public int id;
    public int subject_id;
    public String image_url;
    public int error_feedback;
    public int error_type;
    public List<AiAnswerEntity> answers;
}
