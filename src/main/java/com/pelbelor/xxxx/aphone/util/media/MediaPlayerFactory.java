/*
 * Hands out a fresh MediaPlayerHelper on every call; nothing is shared or cached.
 */
package com.pelbelor.xxxx.aphone.util.media;

public class MediaPlayerFactory {

    /** A new player of its own. */
    public static MediaPlayerHelper getPlayer() {
        return new MediaPlayerHelper();
    }
}
