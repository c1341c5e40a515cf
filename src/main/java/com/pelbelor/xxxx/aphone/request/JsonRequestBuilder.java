/*
 * Turns a parameter map into an ApiRequest tagged with the Type its data should parse into. Each
 * constructor only fixes that Type, and build pairs it with whatever map it is given.
 */
package com.pelbelor.xxxx.aphone.request;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import zhl.common.request.ApiRequest;

/** Builds an ApiRequest whose data is parsed into T (untyped: plain maps and lists). */
public class JsonRequestBuilder<T> {
    private final Type type;

    public JsonRequestBuilder(Class<T> cls) {
        type = cls;
    }

    public JsonRequestBuilder(TypeToken<T> token) {
        // getType yields the full generic type, such as a List of entities, which a Class object
        // cannot express.
        type = token.getType();
    }

    public JsonRequestBuilder() {
        type = Object.class;
    }

    public ApiRequest build(Map<String, Object> params) {
        return new ApiRequest(params, type);
    }
}
