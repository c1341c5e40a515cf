/*
 * Holds only the URL that an upload response returns.
 */
package com.pelbelor.xxxx.aphone.english.entity.dubbing;

/** Where an uploaded file can be fetched. */
public class UploadRespEntity {
    public String url;
}
