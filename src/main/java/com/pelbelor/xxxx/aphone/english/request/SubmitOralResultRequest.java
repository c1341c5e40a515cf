/*
 * Maps eight positional arguments onto the server keys in KEYS order, then adds the op_path of the
 * oral-result submit operation and builds a JSON request with no answer type.
 */
package com.pelbelor.xxxx.aphone.english.request;

import com.pelbelor.xxxx.aphone.request.JsonRequestBuilder;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/** Records a spoken result: args module id, type, audio URL, time, oral coefficient, result JSON, score (x100), stars. */
public class SubmitOralResultRequest extends BaseRequest {
    /**
     * Each key's index is the index of its argument, so reordering this array changes which value
     * is sent under which key.
     */
    private static final String[] KEYS = {"module_id", "type", "yun_url", "result_time", "oral_coefficient", "result_jsons", "score", "star"};

    @Override
    public ApiRequest createRequest(Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        // Fewer than eight args throws ArrayIndexOutOfBoundsException, and any args after the
        // eighth are ignored.
        for (int i = 0; i < KEYS.length; i++) {
            params.put(KEYS[i], args[i]);
        }
        params.put("op_path", "oral.result.submit");
        return new JsonRequestBuilder<>().build(params);
    }
}
