/*
 * Gathers one book's per-page sentence results with the overall score and time spent, as a single
 * payload to submit.
 */
package com.pelbelor.xxxx.aphone.english.entity.abctime;

import java.util.List;

/** A reading (type 1) or follow-reading (type 2) submission; score x100, spend_time in seconds. */
public class ABCTimeReadResultEntity {
    public int book_id;
    public int type;
    public List<SentenceResultEntity> sentence_result;
    public int score;
    public int spend_time;
}
