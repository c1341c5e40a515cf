/*
 * Maps six positional arguments onto the teaching-aid book-list keys in the order given by the
 * class comment and adds the op_path; the answer is typed as a list of CoachingBooksEntity.
 */
package com.pelbelor.xxxx.aphone.request;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.CoachingBooksEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/**
 * A subject's teaching-aid books of a book type. Args: subject id, book type, all grades (1: grade and volume are
 * not looked at), grade id, volume, source.
 */
public class CoachingBooksRequest extends BaseRequest {

    @Override
    public ApiRequest createRequest(Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("subject_id", args[0]);
        params.put("book_type", args[1]);
        params.put("all_grade", args[2]);
        // grade_id and volume are always sent, even when all_grade is 1, so the caller must still
        // fill those two positions.
        params.put("grade_id", args[3]);
        params.put("volume", args[4]);
        params.put("source", args[5]);
        params.put("op_path", "zxf.coachingbook.getbooklist");
        return new JsonRequestBuilder<List<CoachingBooksEntity>>(new TypeToken<List<CoachingBooksEntity>>() {
        }).build(params);
    }
}
