/*
 * The overloads cover the common container types, and the compiler picks one by the argument's
 * static type. The Object overload checks the actual class at runtime and hands off to the
 * matching overload.
 */
package com.eltetor.app.utils;

import java.util.Collection;
import java.util.Map;

/**
 * Null and emptiness checks used all over the app.
 */
public class EmptyUtil {

    /**
     * Null, or a text of length 0.
     */
    public static boolean isEmpty(CharSequence text) {
        // Text made only of spaces has a length, so it counts as not empty.
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * Null, or an empty text, collection, map or array.
     */
    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            return isEmpty((CharSequence) object);
        }
        if (object instanceof Collection) {
            return isEmpty((Collection<?>) object);
        }
        if (object instanceof Map) {
            return isEmpty((Map<?, ?>) object);
        }
        if (object.getClass().isArray()) {
            // Reflection handles primitive arrays as well as object arrays.
            return java.lang.reflect.Array.getLength(object) == 0;
        }
        // Any other non-null object is never empty.
        return false;
    }
}
