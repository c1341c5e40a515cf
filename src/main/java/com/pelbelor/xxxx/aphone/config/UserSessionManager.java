/*
 * Moves a session from the sign-in service into OwnApplicationLike. signIn stores the token, the
 * user and every book the session carries, and refreshUserInfo later replaces only the user,
 * looked up by the access token that signIn stored. refreshUserInfo relies on signIn having stored
 * a token first.
 */
package com.pelbelor.xxxx.aphone.config;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;

import java.util.Map;

import zhl.common.oauth.SignInService;

/** The signed-in session, kept by OwnApplicationLike, as the sign-in service hands it out. */
public class UserSessionManager {

    /** Signs the account in and stores its session; false for an account that cannot sign in. */
    public static boolean signIn(String account) {
        SignInService.Session session = SignInService.signIn(account);
        // A null session returns before anything is written, so a failed sign-in leaves the stored
        // session as it was.
        if (session == null) {
            return false;
        }
        OwnApplicationLike.setToken(session.token);
        OwnApplicationLike.setUserInfo(session.user);
        // Each book is stored under its map key by setBook; keys missing from this session are not
        // cleared here.
        for (Map.Entry<Integer, NewUserBookInfoEntity> book : session.books.entrySet()) {
            OwnApplicationLike.setBook(book.getKey(), book.getValue());
        }
        return true;
    }

    /** Stores the user as the service now knows it; a session the service no longer knows keeps the stored user. */
    public static void refreshUserInfo() {
        SignInService.Session session = SignInService.session(OwnApplicationLike.getToken().access_token);
        if (session != null) {
            OwnApplicationLike.setUserInfo(session.user);
        }
    }
}
