/*
 * Sends the caller's rank id and praise list, together with the stored user id read at build time,
 * to the praise-submit operation; no answer type is given.
 */
package com.pelbelor.xxxx.aphone.math.request;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.request.JsonRequestBuilder;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/** Sends the user's praises of a ranking; args: rank_id, SumbitPraiseEntity[]. */
public class SubmitPraiseRequest extends BaseRequest {

    @Override
    public ApiRequest createRequest(Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("rank_id", args[0]);
        // The array is put into the map as it is; in each entry, type 1 means a praise and type 2
        // a withdrawal.
        params.put("praise_list", args[1]);
        params.put("uid", OwnApplicationLike.getUserId());
        params.put("op_path", "math.classcircle.submitpraise");
        return new JsonRequestBuilder<>().build(params);
    }
}
