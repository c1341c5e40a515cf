package com.pelbelor.xxxx.aphone.request;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;
import zhl.common.share.SocializeShareEntity;

/** 27: the share texts of a share id (args[0]). */
public class ShareConfigRequest extends BaseRequest {

    @Override
    public ApiRequest createRequest(Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("share_id", args[0]);
        params.put("op_path", "common.share.getshareconfig");
        return new JsonRequestBuilder<>(new TypeToken<List<SocializeShareEntity>>() {
        }).build(params);
    }
}
