package com.pelbelor.xxxx.aphone.config;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

/** What the signed-in user has paid for, as their user data says. */
public class PurviewManager {

    /** The purview itself, or membership of level 3, 7 or 8. */
    public static boolean hasPurviewOrMember3Or7Or8(String purviewCode) {
        UserEntity user = OwnApplicationLike.getUserInfo();
        if (user == null) {
            return false;
        }
        int m = user.member_type;
        return m == 3 || m == 7 || m == 8 || user.purviews != null && user.purviews.contains(purviewCode);
    }
}
