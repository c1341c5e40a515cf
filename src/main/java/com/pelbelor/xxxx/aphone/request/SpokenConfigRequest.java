/*
 * Builds a config lookup by tag and key, parsed into a single SpokenConfigEntity.
 */
package com.pelbelor.xxxx.aphone.request;

import com.pelbelor.xxxx.aphone.english.entity.spoken.SpokenConfigEntity;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/** A server setting. Args: tag, key. */
public class SpokenConfigRequest extends BaseRequest {

    @Override
    public ApiRequest createRequest(Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tag", args[0]);
        params.put("key", args[1]);
        params.put("op_path", "zxf.config.getconfigbytag");
        // A plain Class is enough here because the reply is one object, not a generic list. Both
        // arguments must be supplied or the indexing throws.
        return new JsonRequestBuilder<>(SpokenConfigEntity.class).build(params);
    }
}
