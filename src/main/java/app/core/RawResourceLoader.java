/*
 * Reads the app's raw resources and decodes text stored in them: decodeText Base64-decodes bytes,
 * XORs them with a repeating key and keeps the first half as UTF-8. A key read from the click
 * resource takes effect only if initClickKey runs before decodeText; otherwise the default key is
 * used.
 */
package app.core;

import android.content.Context;
import android.util.Base64;

import com.belroria.terbarudng.R;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class RawResourceLoader {
    public static String xorKey = "00000-1";

    public static String decodeText(byte[] data) {
        byte[] decoded = Base64.decode(data, Base64.DEFAULT);
        byte[] xored = xorBytes(decoded, xorKey);
        // only the first half of the decoded bytes carries the text
        byte[] textBytes = new byte[xored.length / 2];
        for (int i = 0; i < textBytes.length; i++) {
            textBytes[i] = xored[i];
        }
        String text = null;
        try {
            text = new String(textBytes, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return text;
    }

    public static byte[] readSoundBytes(Context context) {
        byte[] result = null;
        try {
            InputStream in = context.getResources().openRawResource(R.raw.sound);
            // The buffer is sized by available() and filled by one read; any exception leaves the
            // result null.
            byte[] bytes = new byte[in.available()];
            in.read(bytes);
            result = bytes;
        } catch (Exception ex) {
        }
        return result;
    }

    public static void initClickKey(Context context) {
        // The click resource ships empty (its key is not supplied); the default key stays then.
        String key = readClickResource(context);
        if (key != null && !key.isEmpty()) {
            xorKey = key;
        }
    }

    private static String bytesToUtf8(byte[] bytes) {
        String text = "1";
        try {
            text = new String(bytes, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return text;
    }

    /**
     * XOR undoes itself, so running it again with the same key on data of the same length restores
     * the input; the start offset depends on the length, so both runs must see the same length.
     */
    public static byte[] xorBytes(byte[] inBytes, String xorKey) {
        byte[] out = new byte[inBytes.length];
        byte[] xorKeys = xorKey.getBytes();

        int keyLength = xorKey.getBytes().length;
        int dataLength = inBytes.length;

        // key position starts at the data length modulo the key length
        int idx = dataLength % keyLength;
        // Example: 10 data bytes with a 7-byte key start at key index 3, run to 6, then wrap to 0.
        // An empty key makes the modulo above throw ArithmeticException.
        for (int i = 0; i < inBytes.length; i++) {
            out[i] = (byte) (inBytes[i] ^ xorKeys[idx]);
            idx++;
            if (idx >= keyLength) {
                idx = 0;
            }
        }

        return out;
    }

    /**
     * Returns null when the resource cannot be read, which initClickKey treats the same as an
     * empty key.
     */
    public static String readClickResource(Context context) {
        String result = null;
        try {
            InputStream in = context.getResources().openRawResource(R.raw.click);
            byte[] bytes = new byte[in.available()];
            in.read(bytes);
            result = bytesToUtf8(bytes);
        } catch (Exception ex) {
        }
        return result;
    }
}
