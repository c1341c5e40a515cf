/*
 * Builds the upload of an image for AI correction, sending its height, width, URL and subject id,
 * with the reply parsed as AiUploadEntity.
 */
package com.pelbelor.xxxx.aphone.english.request.ai;

import com.pelbelor.xxxx.aphone.english.entity.ai.AiUploadEntity;
import com.pelbelor.xxxx.aphone.request.JsonRequestBuilder;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/**
 * 上传图片
 */
public class SubmitAiImageRequest extends BaseRequest {

    public ApiRequest submitImage(Object height, Object width, Object url, int subId) {
        JsonRequestBuilder builder = new JsonRequestBuilder<AiUploadEntity>(AiUploadEntity.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("image_height", height);
        params.put("image_width", width);
        params.put("image_url", url);
        params.put("subject_id", subId);
        params.put("op_path", "zxf.aicorrect.submitaiimage");
        return builder.build(params);
    }

    @Override
    public ApiRequest createRequest(Object... args) {
        // Args order is height, width, URL, subject id; only the subject id is cast and must be a
        // non-null Integer.
        return submitImage(args[0], args[1], args[2], (int) args[3]);
    }

}
