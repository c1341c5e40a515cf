/*
 * Parsed answer of GetWordRequest: a word, with a list of phone entries and a list of meaning
 * groups.
 */
package com.pelbelor.xxxx.aphone.english.entity.zhltime;

import java.io.Serializable;
import java.util.List;

/** A word looked up: its phonetics and meanings. */
public class GetWordEntity implements Serializable {
    public String word;
    public List<PhoneticsBean> phonetics;
    public List<MeaningsBean> meanings;

    /**
     * One phone text paired with the sound that goes with it.
     */
    public static class PhoneticsBean implements Serializable {
        public String phone;
        /** URL of its sound. */
        public String voice;
    }

    /**
     * One group of meaning strings under a single pos value.
     */
    public static class MeaningsBean implements Serializable {
        public String pos;
        public List<String> meaning;
    }
}
