/*
 * Puts four positional arguments under their server keys and adds the catalog-list op_path; the
 * answer is typed as a list of MouthCalculateItemEntity.
 */
package com.pelbelor.xxxx.aphone.math.request;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateItemEntity;
import com.pelbelor.xxxx.aphone.request.JsonRequestBuilder;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/** The oral-maths catalogs of a book's grade and volume for a rule type; args: volume, grade_id, edition_id, rule_type. */
public class MouthCatalogListRequest extends BaseRequest {

    @Override
    public ApiRequest createRequest(Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        // The argument order puts volume first and then grade_id, the reverse of
        // GradeVolumeEntity's constructor; swapping them sends each value under the other key.
        params.put("volume", args[0]);
        params.put("grade_id", args[1]);
        params.put("edition_id", args[2]);
        params.put("rule_type", args[3]);
        params.put("op_path", "math.mouth.getcataloglist");
        return new JsonRequestBuilder<>(new TypeToken<List<MouthCalculateItemEntity>>() {
        }).build(params);
    }
}
