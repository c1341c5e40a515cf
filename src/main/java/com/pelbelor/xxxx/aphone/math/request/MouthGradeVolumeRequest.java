/*
 * Sends a rule type, subject id and edition id to the grade-volume list operation and types the
 * answer as a list of GradeVolumeEntity. Because that class's equals compares grade and volume,
 * the entries can be matched against a chosen pair.
 */
package com.pelbelor.xxxx.aphone.math.request;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.GradeVolumeEntity;
import com.pelbelor.xxxx.aphone.request.JsonRequestBuilder;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/** The grades and volumes that have catalogs of a rule type; args: rule_type, subject_id, edition_id. */
public class MouthGradeVolumeRequest extends BaseRequest {

    @Override
    public ApiRequest createRequest(Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        // Fewer than three args throws ArrayIndexOutOfBoundsException before any request is built.
        params.put("rule_type", args[0]);
        params.put("subject_id", args[1]);
        params.put("edition_id", args[2]);
        params.put("op_path", "math.mouth.getgradevolumelist");
        return new JsonRequestBuilder<>(new TypeToken<List<GradeVolumeEntity>>() {
        }).build(params);
    }
}
