package app.ads2;

import java.io.UnsupportedEncodingException;

public class CryptoUtil {
    public static String encryptUrlSafe(String data) throws Exception, UnsupportedEncodingException {
        return new AesCipher().encrypt(data).replace('+', '-').replace('/', '_');
    }

    public static String decryptUrlSafe(String data) throws Exception {
        return new AesCipher().decrypt(data.replace('-', '+').replace('_', '/'));
    }
}
