/*
 * Looks up the server session once for the stored access token, then copies each subject's chosen
 * textbook into the session's books, keyed by subject id.
 */
package com.pelbelor.xxxx.aphone.util.sync;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import zhl.common.oauth.SignInService;

/** Hands the textbooks chosen on this device to the user's account, so that the next sign-in brings them back. */
public class UserDataSync {

    public static void sync() {
        SignInService.Session session = SignInService.session(OwnApplicationLike.getToken().access_token);
        for (SubjectEnum subject : SubjectEnum.values()) {
            NewUserBookInfoEntity book = OwnApplicationLike.getBook(subject.getSubjectId());
            // Nothing is copied without a session, and a subject with no chosen book leaves its
            // entry untouched.
            if (session != null && book != null) {
                session.books.put(subject.getSubjectId(), book);
            }
        }
    }
}
