/*
 * One row of a submission's sentence_result list, tying one page of a book to a user, a score and
 * the recorded audio.
 */
package com.pelbelor.xxxx.aphone.english.entity.abctime;

/** One page's follow-reading result; score is x100, an empty result_json means not read yet. */
public class SentenceResultEntity {
    public String id;
    public int book_id;
    public long user_id;
    public int page_no;
    public int score;
    public String audio_url;
    public String result_json;
    /** Milliseconds. */
    public int last_audio_span_time;
}
