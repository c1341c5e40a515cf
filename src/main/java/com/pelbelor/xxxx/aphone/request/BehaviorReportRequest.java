/*
 * Copies five positional arguments into the map in the order given by the class comment and adds
 * the report op_path. No answer type is given, and fewer than five args throws
 * ArrayIndexOutOfBoundsException.
 */
package com.pelbelor.xxxx.aphone.request;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/** Reports a user behaviour. Args: business id, source, behaviour, time, extra. */
public class BehaviorReportRequest extends BaseRequest {

    @Override
    public ApiRequest createRequest(Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("business_id", args[0]);
        params.put("source", args[1]);
        params.put("behavior", args[2]);
        params.put("time", args[3]);
        params.put("extra", args[4]);
        params.put("op_path", "zxf.behavior.reportbehavior");
        return new JsonRequestBuilder<>().build(params);
    }
}
