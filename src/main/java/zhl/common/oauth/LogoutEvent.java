package zhl.common.oauth;

/** Posted when the session ends; its subscriber signs out and opens the login. */
public class LogoutEvent {
}
