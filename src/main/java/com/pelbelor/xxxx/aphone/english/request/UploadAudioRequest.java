/*
 * Reads a whole local file into memory, encodes it as Base64 and sends it with the file name and
 * an upload type to the common upload operation. The answer is typed as UploadRespEntity, and the
 * file is read on whatever thread calls createRequest.
 */
package com.pelbelor.xxxx.aphone.english.request;

import android.util.Base64;

import com.pelbelor.xxxx.aphone.english.entity.dubbing.UploadRespEntity;
import com.pelbelor.xxxx.aphone.request.JsonRequestBuilder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/** Uploads a recorded file: args its local path, the upload type. */
public class UploadAudioRequest extends BaseRequest {

    @Override
    public ApiRequest createRequest(Object... args) {
        File file = new File((String) args[0]);
        byte[] bytes;
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            // The buffer is sized to the file length when the file is opened; if the file shrinks
            // before it is read, readFully throws EOFException.
            bytes = new byte[(int) in.length()];
            in.readFully(bytes);
        } catch (IOException e) {
            // A missing or unreadable file is rethrown as an unchecked IllegalArgumentException
            // that wraps the IOException.
            throw new IllegalArgumentException(e);
        }
        HashMap<String, Object> params = new HashMap<>();
        // NO_WRAP keeps the Base64 text on one line, with no newlines inserted, so it can go into
        // a JSON string as it is.
        params.put("file", Base64.encodeToString(bytes, Base64.NO_WRAP));
        params.put("file_name", file.getName());
        params.put("type", args[1]);
        params.put("op_path", "common.upload.uploadfile");
        return new JsonRequestBuilder<>(UploadRespEntity.class).build(params);
    }
}
