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
        String decodedKey = null;
        try {
            decodedKey = new String(keyBytes, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decodedKey;
    }

    public static void loadKey(Context context) {
        key = readKeyFromRaw(context);
    }

    private static String bytesToString(byte[] input) {
        String text = null;
        try {
            text = new String(input, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            text = "1";
        }
        return text;
    }

    public static byte[] xorBytes(byte[] input, String xorKey) {
        byte[] output = new byte[input.length];

        byte[] xorKeyBytes = xorKey.getBytes();
        int mod = input.length % xorKey.getBytes().length;
        for (int i = 0; i < input.length; ++i) {
            output[i] = (byte) (input[i] ^ xorKeyBytes[mod]);
            mod++;
            if (mod >= xorKey.getBytes().length) {
                mod = 0;
            }
        }
        return output;
    }

    public static String readKeyFromRaw(Context context) {
        try {
            InputStream stream = context.getResources().openRawResource(RawIds.clickbutton);
            byte[] bytes = new byte[stream.available()];
            stream.read(bytes);
            return bytesToString(bytes);
        } catch (Exception e) {
            return null;
        }
    }
}
