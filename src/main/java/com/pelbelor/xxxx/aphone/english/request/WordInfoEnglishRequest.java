/*
 * Sends the word given as args[0], unchanged and with no trimming or case change, to the
 * dictionary lookup operation and asks for the answer as a WordInfoEnglishEntity.
 */
package com.pelbelor.xxxx.aphone.english.request;

import com.pelbelor.xxxx.aphone.common.entity.WordInfoEnglishEntity;
import com.pelbelor.xxxx.aphone.request.JsonRequestBuilder;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/** 624: the dictionary entry of a word (args[0]). */
public class WordInfoEnglishRequest extends BaseRequest {

    @Override
    public ApiRequest createRequest(Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("word", args[0]);
        params.put("op_path", "english.dictionary.getwordinfo");
        return new JsonRequestBuilder<>(WordInfoEnglishEntity.class).build(params);
    }
}
