/*
 * Builds a request that deletes several records in one call. The op path chooses between the AI
 * correction and dictation check services, and it also decides whether the subject is sent.
 */
package com.pelbelor.xxxx.aphone.english.request.ai;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcBookListEntity;
import com.pelbelor.xxxx.aphone.request.JsonRequestBuilder;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/**
 * 删除ai列表
 */
public class DeleteAiRecordRequest extends BaseRequest{
    public static final String AI_CORRECT_DELETE_OP = "zxf.aicorrect.deleteairecord";
    public static final String CHECK_WORD_DELETE_OP = "zxf.checkworddictation.deleteairecord";

    public ApiRequest deleteRecords(int type, List<Integer> idList, String op, int subId) {
        JsonRequestBuilder builder = new JsonRequestBuilder<List<AbcBookListEntity>>(new TypeToken<List<AbcBookListEntity>>() {});
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        // The whole id list goes as a single parameter.
        params.put("id_list", idList);
        // Only the AI correction delete sends the subject id; the dictation check delete carries
        // just type, id list and op path. A null op throws NullPointerException here.
        if(op.equals(AI_CORRECT_DELETE_OP)){
            params.put("subject_id", subId);
        }
        params.put("op_path", op);
        return builder.build(params);
    }

    @Override
    public ApiRequest createRequest(Object... args) {
        // The cast to List<Integer> is unchecked, so wrong element types surface only later.
        return deleteRecords((int)args[0], (List<Integer>)args[1], (String)args[2], (int)args[3]);
    }
}
