// Stands in for the OAuth sign-in service behind OauthApplicationLike: it signs in any non-empty account and hands
// back a session (a token, the user, the user's textbooks); a new account starts with the first books of each
// subject and no class (class id 0). It makes no key for anything.
package zhl.common.oauth;

import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SignInService {
    private static final Map<String, Session> ACCOUNTS = new HashMap<>();

    public static class Session {
        public OauthToken token = new OauthToken();
        public UserEntity user = new UserEntity();
        /** By subject id. */
        public Map<Integer, NewUserBookInfoEntity> books = new HashMap<>();
    }

    /** The account's session with a new token, or null for an empty account. */
    public static synchronized Session signIn(String account) {
        if (account.isEmpty()) {
            return null;
        }
        Session session = ACCOUNTS.get(account);
        if (session == null) {
            session = new Session();
            session.user.user_id = ACCOUNTS.size() + 1;
            session.user.real_name = account;
            session.user.class_info = new UserEntity.ClassInfoBean();
            book(session, SubjectEnum.CHINESE.getSubjectId(), 1, "人教版", 1);
            book(session, SubjectEnum.MATH.getSubjectId(), 2, "人教版", 1);
            book(session, SubjectEnum.ENGLISH.getSubjectId(), 3, "人教PEP版", 3);
            ACCOUNTS.put(account, session);
        }
        session.token.access_token = UUID.randomUUID().toString();
        return session;
    }

    /** The session of the token, or null when it is not signed in. */
    public static synchronized Session session(String accessToken) {
        for (Session session : ACCOUNTS.values()) {
            if (session.token.access_token.equals(accessToken)) {
                return session;
            }
        }
        return null;
    }

    private static void book(Session session, int subjectId, int editionId, String editionName, int gradeId) {
        NewUserBookInfoEntity book = new NewUserBookInfoEntity();
        book.edition_id = editionId;
        book.edition_name = editionName;
        book.book_type = 1;
        book.grade_id = gradeId;
        book.volume = 1;
        session.books.put(subjectId, book);
    }
}
