/*
 * Holds only the id that comes back after an image upload.
 */
package com.pelbelor.xxxx.aphone.english.entity.ai;

/** The record made for an uploaded image. */
public class AiUploadEntity {
    public int record_id;
}
