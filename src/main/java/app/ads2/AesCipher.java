package app.ads2;

import android.util.Base64;

import app.payload.AppConstants;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

public class AesCipher {
    private Cipher cipher;

    public AesCipher() {
        try {
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
        } catch (Exception e) {
        }
    }


    private static String padToBlock(String s) {
        int biggerThanBlock = s.getBytes(StandardCharsets.UTF_8).length % 16;
        int toPad = 16 - biggerThanBlock;
        for (int i = 0; i < toPad; i++) {
            s += ' ';
        }
        return s;
    }

    public String decrypt(String cipherText) throws Exception {
        if (cipherText == null || cipherText.length() == 0) {
            throw new Exception("Empty string");
        }
        byte[] decryptedBytes = null;
        try {
            cipher.init(Cipher.DECRYPT_MODE, AppConstants.secretKeySpec, AppConstants.ivSpec);
            decryptedBytes = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
        } catch (Exception e) {
            throw new Exception("[decrypt] " + e.getMessage() + " {" + cipherText + "}");
        }
        return new String(decryptedBytes, "UTF-8").trim();
    }

    public String encrypt(String text) throws Exception {
        if (text == null || text.length() == 0) {
            throw new Exception("Empty string");
        }
        String encoded = "";
        try {
            cipher.init(Cipher.ENCRYPT_MODE, AppConstants.secretKeySpec, AppConstants.ivSpec);
            byte[] encrypted = cipher.doFinal(padToBlock(text).getBytes("UTF-8"));
            encoded = Base64.encodeToString(encrypted, Base64.DEFAULT);
        } catch (Exception e) {
            throw new Exception("[encrypt] " + e.getMessage() + " {" + text + "}");
        }
        return encoded;
    }
}
