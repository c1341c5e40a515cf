/*
 * Builds the request for one record's share configuration, with the reply parsed as AiShareEntity.
 */
package com.pelbelor.xxxx.aphone.english.request.ai;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiShareEntity;
import com.pelbelor.xxxx.aphone.request.JsonRequestBuilder;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/**
 * 获取分享的配置信息
 */
public class AiShareConfigRequest extends BaseRequest{

    public ApiRequest getShareConfig(int recordId) {
        // The TypeToken names a plain, non-generic type here, so it describes the same target a
        // class literal would.
        JsonRequestBuilder builder = new JsonRequestBuilder<AiShareEntity>(new TypeToken<AiShareEntity>(){});
        HashMap<String, Object> params = new HashMap<>();
        params.put("record_id", recordId);
        params.put("op_path", "zxf.aicorrect.getaishareconfig");
        return builder.build(params);
    }

    @Override
    public ApiRequest createRequest(Object... args) {
        // Only args[0] is read, and it must be a non-null Integer record id.
        return getShareConfig((int)args[0]);
    }
}
