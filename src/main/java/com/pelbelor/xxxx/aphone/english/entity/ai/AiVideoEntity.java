/*
 * Holds a video's title and its playback URL as plain public fields.
 */
package com.pelbelor.xxxx.aphone.english.entity.ai;

public class AiVideoEntity {
    public String title;
    public String video_url;
}
