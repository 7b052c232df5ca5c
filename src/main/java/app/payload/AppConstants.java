package app.payload;

import app.core.AesCipher;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Constants of the ad side: the cipher key and IV (the app's own, from app.core.AesCipher) and the
 * {ADS_TYPE} values put into campaign links.
 */
public class AppConstants {
    /**
     * getBytes uses the platform charset; AES needs a key of 16, 24 or 32 bytes.
     */
    public static final SecretKeySpec secretKeySpec = new SecretKeySpec(AesCipher.keyText.getBytes(), "AES");
    /**
     * An AES IV must be exactly 16 bytes.
     */
    public static final IvParameterSpec ivSpec = new IvParameterSpec(AesCipher.ivText.getBytes());
    public static final String nativeType = "native";
    public static final String notificationType = "notification";
}
