/*
 * Measures one study span, from the creation of a TimeStat to its stop call, and logs it with the
 * catalog, type, subject and label it was started for.
 */
package com.pelbelor.xxxx.aphone.util;

import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

/** Study-time measuring. */
public class TimeStatUtils {

    public static TimeStat startTimeStat(int catalogId, int type, SubjectEnum subject, String label) {
        return new TimeStat(catalogId, type, subject, label);
    }

    /** One running measurement. */
    public static class TimeStat {
        private final int catalogId;
        private final int type;
        private final SubjectEnum subject;
        private final String label;
        /**
         * Taken when the object is built, so startTimeStat marks the start of the span.
         */
        private final long start = System.currentTimeMillis();

        TimeStat(int catalogId, int type, SubjectEnum subject, String label) {
            this.catalogId = catalogId;
            this.type = type;
            this.subject = subject;
            this.label = label;
        }

        /** Ends the span and logs it; returns its length in seconds. */
        public long stop() {
            // Integer division truncates, so 1999 ms counts as 1 s. start never changes, so a
            // second stop measures again from the same start and logs again.
            long seconds = (System.currentTimeMillis() - start) / 1000;
            LogUtil.log("study time " + label + " " + subject + " type " + type + " catalog " + catalogId + ": " + seconds + " s");
            return seconds;
        }
    }
}
