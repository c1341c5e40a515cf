/*
 * Builds the request for one record's details. The caller chooses which service answers by passing
 * one of the two op path constants below as op.
 */
package com.pelbelor.xxxx.aphone.english.request.ai;

import com.pelbelor.xxxx.aphone.english.entity.ai.AiInfoEntity;
import com.pelbelor.xxxx.aphone.request.JsonRequestBuilder;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/**
 * 获取ai建议详情/词典检查记录详情
 */
public class AiRecordInfoRequest extends BaseRequest{
    /**
     * These are the two paths this class defines: one for AI correction records and one for
     * dictation check records.
     */
    public static final String AI_CORRECT_RECORD_INFO_OP = "zxf.aicorrect.getairecordinfo";
    public static final String CHECK_WORD_RECORD_INFO_OP = "zxf.checkworddictation.getairecordinfo";

    public ApiRequest getRecordInfo(int id,  String op, int subId) {
        JsonRequestBuilder builder = new JsonRequestBuilder<AiInfoEntity>(AiInfoEntity.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("record_id", id);  //批改记录Id
        params.put("subject_id", subId);  //科目Id
        params.put("op_path",op );
        return builder.build(params);
    }

    @Override
    public ApiRequest createRequest(Object... args) {
        // Args order is record id, op path, subject id; the two ids must be non-null Integers.
        return getRecordInfo((int)args[0], (String) args[1],(int)args[2]);
    }
}
