/*
 * Builds the dub score submission from one UserDubResultEntity passed as the only argument. It
 * copies the entity's fields into a parameter map under the server's key names, adds the op_path
 * that selects the operation and passes the map to JsonRequestBuilder with no answer type.
 */
package com.pelbelor.xxxx.aphone.english.request;

import com.pelbelor.xxxx.aphone.english.entity.dubbing.UserDubResultEntity;
import com.pelbelor.xxxx.aphone.request.JsonRequestBuilder;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/** Submits a dub's score (x100) with its uploaded audio; the answer holds the result id. */
public class SubmitDubScoreRequest extends BaseRequest {

    @Override
    public ApiRequest createRequest(Object... args) {
        // args[0] must be a UserDubResultEntity; any other type throws ClassCastException, and
        // calling with no argument throws ArrayIndexOutOfBoundsException.
        UserDubResultEntity result = (UserDubResultEntity) args[0];
        HashMap<String, Object> params = new HashMap<>();
        params.put("module_id", result.module_id);
        params.put("audio_url", result.user_audio_url);
        // The score is multiplied by 100 here, so a stored score of 1 is sent as 100.
        params.put("score", result.score * 100);
        params.put("star", result.star);
        params.put("result_time", result.result_time);
        params.put("result_jsons", result.result_jsons);
        params.put("op_path", "dub.result.submitscore");
        return new JsonRequestBuilder<>().build(params);
    }
}
