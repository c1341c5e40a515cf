/*
 * Passed as a Serializable argument to both completion fragments, which read only score and star
 * from it.
 */
package com.pelbelor.xxxx.aphone.english.entity.dubbing;

import java.io.Serializable;

/** The user's dub: the recorded files, where they were uploaded, and its score (0-100) and stars. */
public class UserDubResultEntity implements Serializable {
    public String user_video_path;
    public String user_audio_path;
    public String user_audio_url;
    public String user_yun_url;
    public int score;
    public int star;
    public int module_id;
    public long result_time;
    public String result_jsons;
}
