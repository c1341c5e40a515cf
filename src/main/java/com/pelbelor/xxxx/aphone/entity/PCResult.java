/*
 * Plain data: a list of Line entries, each holding one double score.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.util.List;

/** A speech-evaluation result: a score (0-100) per line of the reference text. */
public class PCResult {
    public List<Line> lines;

    public static class Line {
        public double score;
    }
}
