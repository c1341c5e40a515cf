/*
 * Holds a share title and the URL to share, with no logic.
 */
package com.pelbelor.xxxx.aphone.english.entity.ai;

public class AiShareEntity {
    public String title;
    public String share_url;
}
