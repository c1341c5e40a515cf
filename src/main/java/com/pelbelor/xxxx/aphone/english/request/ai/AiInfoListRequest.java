/*
 * Builds a paged list request whose op path is supplied by the caller, so the one class serves
 * whichever list the path names. The reply is parsed as a list of AiInfoEntity.
 */
package com.pelbelor.xxxx.aphone.english.request.ai;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiInfoEntity;
import com.pelbelor.xxxx.aphone.request.JsonRequestBuilder;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/**
 * 获取相关列表信息（Ai建议列表/词典检查记录）
 */
public class AiInfoListRequest extends BaseRequest{

    public ApiRequest getAiInfoList(int page, String path,int subId) {
        // A TypeToken keeps the List element type for parsing, which a Class object cannot carry.
        JsonRequestBuilder builder = new JsonRequestBuilder<List<AiInfoEntity>>(new TypeToken<List<AiInfoEntity>>() {
        });
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_no", page);
        // Page size is fixed at 30; the caller picks only the page number.
        params.put("page_size", 30);
        params.put("subject_id", subId);
        params.put("op_path",path);
        return builder.build(params);
    }

    @Override
    public ApiRequest createRequest(Object... args) {
        // Expects args as page, op path, subject id; a null or non-Integer page or id fails in the
        // cast.
        return getAiInfoList((int) args[0],(String) args[1],(int)args[2]);
    }
}
