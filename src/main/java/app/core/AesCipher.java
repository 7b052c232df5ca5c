/*
 * Encrypts and decrypts strings with AES/CBC under one key and IV built from the static text
 * fields, and carries the ciphertext as Base64 text. encrypt pads the UTF-8 bytes with spaces to
 * whole 16-byte blocks because the cipher adds no padding of its own, and decrypt trims those
 * spaces off again.
 */
package app.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    /**
     * Only the constructor reads these, so a change affects only ciphers built afterward; AES/CBC
     * needs 16 IV bytes and a key of 16, 24 or 32 bytes.
     */
    public static String ivText = "sdfghjkl34567890";
    public static String keyText = "KEY_PLACEHOLDER_";
    private final IvParameterSpec ivSpec;
    private final SecretKeySpec keySpec;
    private Cipher cipher;

    public AesCipher() {
        ivSpec = new IvParameterSpec(ivText.getBytes());
        keySpec = new SecretKeySpec(keyText.getBytes(), "AES");
        try {
            this.cipher = Cipher.getInstance("AES/CBC/NoPadding");
        } catch (Exception e) {
        }
    }

    // NoPadding needs whole blocks, so the text is padded with spaces until its UTF-8 bytes are a
    // multiple of 16
    private static String padWithSpaces(String inString) {
        // An aligned length still gets a full block of spaces: 5 bytes get 11 spaces, and 16 bytes
        // get 16 more, making 32.
        int pad = 16 - inString.getBytes(StandardCharsets.UTF_8).length % 16;
        for (int i = 0; i < pad; i++) {
            inString += " ";
        }

        return inString;
    }

    public String decrypt(String text) throws Exception {
        if (text == null || text.length() == 0) {
            throw new Exception("Empty string");
        }

        byte[] decrypted = null;

        try {
            // init runs on every call with the same key and IV, so one instance can switch between
            // decrypting and encrypting.
            this.cipher.init(Cipher.DECRYPT_MODE, this.keySpec, this.ivSpec);
            decrypted = this.cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
        } catch (Exception e) {
            throw new Exception("[decrypt] " + e.getMessage() + " {" + text + "}");
        }
        // trim strips the pad spaces, along with any leading or trailing whitespace the original
        // text had.
        return new String(decrypted, "UTF-8").trim();
    }

    public String encrypt(String text) throws Exception {
        if (text == null || text.length() == 0) {
            throw new Exception("Empty string");
        }

        byte[] encrypted = null;

        try {
            this.cipher.init(Cipher.ENCRYPT_MODE, this.keySpec, this.ivSpec);
            encrypted = this.cipher.doFinal(padWithSpaces(text).getBytes("UTF-8"));
        } catch (Exception e) {
            throw new Exception("[encrypt] " + e.getMessage() + " {" + text + "}");
        }
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }
}
