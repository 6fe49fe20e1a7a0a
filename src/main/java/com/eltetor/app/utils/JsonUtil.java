/*
 * Converts JSON text to beans with one shared Gson instance, catching syntax errors and returning
 * null in their place.
 */
package com.eltetor.app.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * The JSON text as an object of clazz, or null when the text is no such JSON.
     */
    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
