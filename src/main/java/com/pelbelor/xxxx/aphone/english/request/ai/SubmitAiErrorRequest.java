/*
 * Builds the feedback request that reports an AI correction error for one record, sending the
 * feedback value, record id and error type under a fixed op path.
 */
package com.pelbelor.xxxx.aphone.english.request.ai;

import com.pelbelor.xxxx.aphone.english.entity.ai.AiInfoEntity;
import com.pelbelor.xxxx.aphone.request.JsonRequestBuilder;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/**
 * ai错误反馈
 */
public class SubmitAiErrorRequest extends BaseRequest {

    /**
     * 语法
     */
    public static final int ERROR_TYPE_GRAMMAR = 2;
    /**
     * 单词
     */
    public static final int ERROR_TYPE_SPELLING = 1;
    /**
     * 释义
     */
    public static final int ERROR_TYPE_MEANING = 1;
    /**
     * 发音
     */
    public static final int ERROR_TYPE_PRONUNCIATION = 2;
    /**
     * 其他
     */
    public static final int ERROR_TYPE_OTHER = 3;


    /**
     * The error-type constants share values in pairs: spelling and meaning are both 1, and grammar
     * and pronunciation are both 2. The number sent as type therefore does not by itself say which
     * of a pair was meant.
     */
    public ApiRequest submitErrorResult(int id, int errorFeedback, int errorType) {
        JsonRequestBuilder builder = new JsonRequestBuilder<AiInfoEntity>(AiInfoEntity.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("error_feedback", errorFeedback);  //反馈类型
        params.put("id", id); //批改记录Id
        params.put("type", errorType);
        params.put("op_path", "zxf.aicorrect.submitaierrorresult");
        return builder.build(params);
    }

    @Override
    public ApiRequest createRequest(Object... args) {
        // Args order is record id, feedback value, error type; all three must be non-null
        // Integers.
        return submitErrorResult((int) args[0], (int) args[1], (int) args[2]);
    }

}
