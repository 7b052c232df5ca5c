/*
 * Wraps AesCipher for use in URLs: encodeUrlSafe swaps + and / for - and _ after encrypting, and
 * decodeUrlSafe reverses that swap before decrypting.
 */
package app.core;

import java.io.UnsupportedEncodingException;

public class Crypto {

    public static String encodeUrlSafe(String s) throws Exception, UnsupportedEncodingException {
        String code = new AesCipher().encrypt(s);
        return code.replace('+', '-').replace('/', '_');
    }

    public static String decodeUrlSafe(String s) throws Exception {
        String code = s.replace('-', '+').replace('_', '/');
        return new AesCipher().decrypt(code);
    }

}
