/*
 * Holds one eagerly created player that every caller shares, together with whatever playback state
 * it keeps.
 */
package com.pelbelor.xxxx.aphone.util;

import com.pelbelor.xxxx.aphone.util.media.MediaPlayerHelper;

/** The one player of short sounds, such as a word's pronunciation. */
public class AudioPlayer extends MediaPlayerHelper {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }
}
