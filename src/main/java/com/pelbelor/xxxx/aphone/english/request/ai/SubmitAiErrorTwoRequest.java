/*
 * Builds the second error-report request. Only the record id and error type come from the caller.
 * Grade, volume and exercise type are read from the current English book, and the subject is fixed
 * to English and the type to 2.
 */
package com.pelbelor.xxxx.aphone.english.request.ai;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.JsonRequestBuilder;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/**
 * ai错误反馈
 */
public class SubmitAiErrorTwoRequest extends BaseRequest {

    @Override
    public ApiRequest createRequest(Object... args) {
        JsonRequestBuilder builder = new JsonRequestBuilder();
        HashMap<String, Object> params = new HashMap<>();
        // args[0] and args[1] are sent as given, without casts.
        params.put("record_id", args[0]);
        params.put("error_type", args[1]);
        // getBook is called once for each of the three fields, and a null return makes the field
        // read throw NullPointerException.
        int grade_id = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).grade_id;
        int volume = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).volume;
        int exercise_type = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).exercise_type;
        params.put("type", 2);
        params.put("grade", grade_id);
        params.put("volume", volume);
        params.put("exercise_type", exercise_type);

        params.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
        params.put("op_path", "zxf.aicorrect.submitaierrorresulttwo");
        return builder.build(params);
    }

}
