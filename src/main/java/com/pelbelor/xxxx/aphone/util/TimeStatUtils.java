package com.pelbelor.xxxx.aphone.util;

/** Study-time measuring. */
public class TimeStatUtils {

    /** One running measurement. */
    public static class TimeStat {
    }
}
