package com.telrara.CommonUtilities;

/**
 * Base64 text of bytes, as the recorder hands a clip on.
 */
public class Base64 {
    public static String encodeBytes(byte[] source) {
        return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
    }
}
