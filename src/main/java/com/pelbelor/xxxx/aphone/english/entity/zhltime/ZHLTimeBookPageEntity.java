/*
 * One page as the reader uses it: left and right image paths, an audio path, and sentences with
 * int cue times.
 */
package com.pelbelor.xxxx.aphone.english.entity.zhltime;

import java.io.Serializable;
import java.util.List;

/** One reader page: its audio and pictures (local paths) and its sentences. */
public class ZHLTimeBookPageEntity implements Serializable {
    public String audio_url;
    public String img_left;
    public String img_right;
    public List<TextBean> text;
    public int page_number;

    public static class TextBean implements Serializable {
        public String text_en;
        public String text_cn;
        /**
         * The start and end cues are held as ints, in milliseconds according to their names.
         */
        public int cue_start_ms;
        public int cue_end_ms;
    }
}
