/*
 * Encodes a string as Base64 of its UTF-8 bytes, naming the charset so the device default never
 * changes the output.
 */
package com.eltetor.app.utils;

import android.util.Base64;

import java.nio.charset.Charset;

public class Base64Util {

    /**
     * Base64 of the text's UTF-8 bytes, on one line without padding breaks.
     */
    public static String encoded(String text) {
        return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
