/*
 * Builds the upload request for a dictation check image, sending its height, width, URL, the
 * subject and the expected answer under a fixed op path.
 */
package com.pelbelor.xxxx.aphone.english.request.ai;

import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.JsonRequestBuilder;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/**
 * 听写检查上传图片
 */
public class CheckWordImageRequest extends BaseRequest {

    /** 上传 */
    public ApiRequest submitImage(Object height, Object width, Object url, Object correctAnswer, int subId) {
        // The reply is parsed into a plain Object.
        JsonRequestBuilder builder = new JsonRequestBuilder<>(Object.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("image_height", height);
        params.put("image_width", width);
        params.put("image_url", url);
        // For the math subject the answer is sent as an empty string whatever the caller passes,
        // so correctAnswer reaches the server only for other subjects.
        if(subId == SubjectEnum.MATH.getSubjectId()){
            params.put("correct_answer", "");
        }else{
            params.put("correct_answer", correctAnswer);
        }
        params.put("subject_id", subId);
        params.put("op_path", "zxf.checkworddictation.submitimage");
        return builder.build(params);
    }

    @Override
    public ApiRequest createRequest(Object... args) {
        // Args order is height, width, URL, answer, subject id; only the subject id is cast and
        // must be a non-null Integer.
        return submitImage(args[0], args[1], args[2], args[3],(int) args[4]);
    }


}
