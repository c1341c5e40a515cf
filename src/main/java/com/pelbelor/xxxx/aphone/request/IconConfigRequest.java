/*
 * Builds the parameterless call for the home icon configuration. Only the operation path is sent,
 * and the reply is read as a list of icon entities.
 */
package com.pelbelor.xxxx.aphone.request;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.IconConfigEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/** The home's bottom tabs and their pages. No args. */
public class IconConfigRequest extends BaseRequest {

    @Override
    public ApiRequest createRequest(Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "zxf.iconconfig.gethomeiconconfig");
        // The anonymous TypeToken subclass keeps the element type past erasure, so each item
        // parses into an IconConfigEntity rather than a plain map.
        return new JsonRequestBuilder<List<IconConfigEntity>>(new TypeToken<List<IconConfigEntity>>() {
        }).build(params);
    }
}
