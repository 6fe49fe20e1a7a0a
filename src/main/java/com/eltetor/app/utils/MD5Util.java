/*
 * Builds the request signature by hashing two fixed app values with MD5 and printing the digest as
 * hex.
 */
package com.eltetor.app.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The signature sent with the token request.
 */
public class MD5Util {

    private static final String APP_ID = "YOUR_APP_ID";
    private static final String APP_SECRET = "YOUR_APP_SECRET";

    /**
     * Lower-case hex MD5 of the app id followed by the app secret.
     */
    public static String getSign() {
        return md5(APP_ID + APP_SECRET);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes the byte unsigned, and %02x keeps a leading zero. Each
                // of the 16 digest bytes therefore gives two characters, 32 in all.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
