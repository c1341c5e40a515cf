/*
 * Builds the request that changes the result of an AI-checked question, sending the option id and
 * the change_correct value under a fixed op path.
 */
package com.pelbelor.xxxx.aphone.english.request.ai;

import com.pelbelor.xxxx.aphone.request.JsonRequestBuilder;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/**
 * 修改ai建议状态
 */
public class ChangeAiResultRequest extends BaseRequest{

    public ApiRequest changeAiResult(int optionId, int changeCorrect) {
        // The builder is given no response type here.
        JsonRequestBuilder builder = new JsonRequestBuilder();
        HashMap<String, Object> params = new HashMap<>();
        params.put("option_id", optionId);
        params.put("change_correct", changeCorrect);
        params.put("op_path", "zxf.aicorrect.changeaiquestionresult");
        return builder.build(params);
    }

    @Override
    public ApiRequest createRequest(Object... args) {
        // Expects the option id and then the change value, both as non-null Integers.
        return changeAiResult((int)args[0], (int)args[1]);
    }
}
