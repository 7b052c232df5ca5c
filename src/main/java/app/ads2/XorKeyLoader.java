package app.ads2;

import android.content.Context;
import android.util.Base64;

import app.resources.RawIds;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class XorKeyLoader {
    public static String key = "00000-1";

    public static String decodeKey(byte[] encoded) {
        byte[] decoded = Base64.decode(encoded, Base64.DEFAULT);
        byte[] xored = xorBytes(decoded, key);
        byte[] keyBytes = new byte[xored.length / 2];
        for (int i = 0; i < keyBytes.length; i++) {
            keyBytes[i] = xored[i];
        }
        String decoded2 = null;
        try {
            decoded2 = new String(keyBytes, "utf-8");
        } catch (UnsupportedEncodingException ee) {
            ee.printStackTrace();
        }
        return decoded2;
    }

    public static void loadKey(Context act) {
        key = readKeyFromRaw(act);
    }

    private static String bytesToString(byte[] input) {
        String t = null;
        try {
            t = new String(input, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            t = "1";
        }
        return t;
    }

    public static byte[] xorBytes(byte[] input, String tsKey) {
        byte[] output = new byte[input.length];

        byte[] arrkey2 = tsKey.getBytes();
        int mod = input.length % tsKey.getBytes().length;
        for (int i = 0; i < input.length; ++i) {
            output[i] = (byte) (input[i] ^ arrkey2[mod]);
            mod++;
            if (mod >= tsKey.getBytes().length) {
                mod = 0;
            }
        }
        return output;
    }

    public static String readKeyFromRaw(Context act) {
        try {
            InputStream fis = act.getResources().openRawResource(RawIds.clickbutton);
            byte[] in = new byte[fis.available()];
            fis.read(in);
            String tongCong = bytesToString(in);
            return tongCong;
        } catch (Exception e) {
            return null;
        }
    }
}
