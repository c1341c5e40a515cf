/*
 * One element of AiInfoEntity's answers list, pairing an option with its verdict.
 */
package com.pelbelor.xxxx.aphone.english.entity.ai;

/** One judged answer of a record; correct is 1 when right. */
public class AiAnswerEntity {
    public int option_id;
    public int correct;
}
