/*
 * Event carrying an OCR result entity and a flag that tells whether the operation succeeded.
 */
package com.pelbelor.xxxx.aphone.event;

import com.pelbelor.xxxx.aphone.entity.OCRResultEntity;

public class OcrResultEvent {
    public boolean success;
    public OCRResultEntity result;

    public OcrResultEvent(boolean success, OCRResultEntity result){
        this.success = success;
        this.result = result;
    }
}
