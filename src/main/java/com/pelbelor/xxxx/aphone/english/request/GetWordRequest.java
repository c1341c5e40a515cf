/*
 * Looks up one word: the argument goes unchanged into the word parameter, and the answer is parsed
 * into GetWordEntity.
 */
package com.pelbelor.xxxx.aphone.english.request;

import com.pelbelor.xxxx.aphone.english.entity.zhltime.GetWordEntity;
import com.pelbelor.xxxx.aphone.request.JsonRequestBuilder;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/** 478: a tapped word (args[0]); answers null when the word is unknown. */
public class GetWordRequest extends BaseRequest {

    @Override
    public ApiRequest createRequest(Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        // args[0] is put in as given, with no trimming or case change, so the caller must pass the
        // bare word.
        params.put("word", args[0]);
        params.put("op_path", "english.dictionary.getword");
        return new JsonRequestBuilder<>(GetWordEntity.class).build(params);
    }
}
