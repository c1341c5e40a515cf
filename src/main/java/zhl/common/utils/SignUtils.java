/*
 * Hashes the UTF-8 bytes of the text with MD5 and returns 32 lowercase hex digits.
 */
package zhl.common.utils;

import java.security.MessageDigest;

/** Signs a text with its MD5, in hex. */
public class SignUtils {

    public static String sign(String src) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(src.getBytes("UTF-8"))) {
            // On a byte, %02x pads to two digits: 10 gives 0a and -1 gives ff.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
