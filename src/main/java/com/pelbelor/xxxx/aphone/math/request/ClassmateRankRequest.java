/*
 * Builds the class ranking call from the stored user. The class id and user id are read from
 * OwnApplicationLike at build time, and the rank id comes from the constructor. The public no-arg
 * constructor gives rank 1, and the nested Gold subclass passes 2 through the package-private
 * constructor.
 */
package com.pelbelor.xxxx.aphone.math.request;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.personal.entity.ClassmateRankEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.request.JsonRequestBuilder;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/** The signed-in user's class ranked by study time (rank 1); Gold ranks by gold (rank 2). */
public class ClassmateRankRequest extends BaseRequest {
    private final int rankId;

    public ClassmateRankRequest() {
        this(1);
    }

    ClassmateRankRequest(int rankId) {
        this.rankId = rankId;
    }

    @Override
    public ApiRequest createRequest(Object... args) {
        // The user must be signed in and in a class; a null user or null class_info fails with
        // NullPointerException when the ids are read.
        UserEntity user = OwnApplicationLike.getUserInfo();
        HashMap<String, Object> params = new HashMap<>();
        params.put("rank_id", rankId);
        params.put("class_id", user.class_info.class_id);
        params.put("uid", user.user_id);
        params.put("op_path", "math.classcircle.getranklist");
        // The anonymous TypeToken subclass keeps the List element type at runtime, which
        // List.class alone would lose.
        return new JsonRequestBuilder<>(new TypeToken<List<ClassmateRankEntity>>() {
        }).build(params);
    }

    public static class Gold extends ClassmateRankRequest {
        public Gold() {
            super(2);
        }
    }
}
