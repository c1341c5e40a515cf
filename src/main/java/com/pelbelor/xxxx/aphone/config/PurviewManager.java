/*
 * Answers access questions about the user that OwnApplicationLike holds, and reads that user fresh
 * on every call, so a user replaced after sign-in or refresh is seen at once. A purview code
 * grants access on its own. Without it, only certain member types get access, and with no user
 * every check is false.
 */
package com.pelbelor.xxxx.aphone.config;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

import java.util.Arrays;

/** Purviews and membership of the signed-in user, as the server gave them with the user's data. */
public class PurviewManager {

    /** Whether the user holds any purview. */
    public static boolean hasPurview() {
        UserEntity user = OwnApplicationLike.getUserInfo();
        return user != null && user.purviews != null && !user.purviews.isEmpty();
    }

    /**
     * True for a user holding the code, or otherwise for a user whose member_type is 3, 7 or 8.
     */
    public static boolean hasPurviewOrMember3Or7Or8(String purviewCode) {
        return hasPurview(purviewCode) || isMember(3, 7, 8);
    }

    public static boolean hasPurviewOrMember4Or7Or8(String purviewCode) {
        return hasPurview(purviewCode) || isMember(4, 7, 8);
    }

    private static boolean hasPurview(String purviewCode) {
        UserEntity user = OwnApplicationLike.getUserInfo();
        return user != null && user.purviews != null && user.purviews.contains(purviewCode);
    }

    /**
     * Compares member_type with the given types through List.contains, which means by equals on
     * the boxed values.
     */
    private static boolean isMember(Integer... memberTypes) {
        UserEntity user = OwnApplicationLike.getUserInfo();
        return user != null && Arrays.asList(memberTypes).contains(user.member_type);
    }
}
