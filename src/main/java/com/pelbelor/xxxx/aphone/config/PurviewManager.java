package com.pelbelor.xxxx.aphone.config;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

/** The signed-in user's purviews and membership, as the server gave them. */
public class PurviewManager {

    /** The user holds the purview, or is a member of level 4, 7 or 8. */
    public static boolean hasPurviewOrMember4Or7Or8(String purviewCode) {
        UserEntity user = OwnApplicationLike.getUserInfo();
        return user != null && (user.purviews != null && user.purviews.contains(purviewCode)
                || user.member_type == 4 || user.member_type == 7 || user.member_type == 8);
    }
}
