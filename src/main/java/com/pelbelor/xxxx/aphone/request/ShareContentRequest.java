/*
 * Builds the call that fetches the share texts for one share type, read as a list of
 * SocializeShareEntity.
 */
package com.pelbelor.xxxx.aphone.request;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;
import zhl.common.share.SocializeShareEntity;

/** The share texts of a share type. */
public class ShareContentRequest extends BaseRequest {

    @Override
    public ApiRequest createRequest(Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("share_type", args[0]);
        params.put("op_path", "common.share.getsharecontent");
        // With the diamond, T is inferred from the TypeToken as List<SocializeShareEntity>. The
        // share type comes only from args[0], which must be present.
        return new JsonRequestBuilder<>(new TypeToken<List<SocializeShareEntity>>() {
        }).build(params);
    }
}
