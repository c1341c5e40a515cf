/*
 * A Gson-mapped holder whose field name matches the stored JSON key.
 */
package zhl.common.oauth;

/** The session's access token. */
public class OauthToken {
    public String access_token;
}
