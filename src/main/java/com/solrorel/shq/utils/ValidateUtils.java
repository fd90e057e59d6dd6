package com.solrorel.shq.utils;

import java.util.Collection;
import java.util.Map;

/**
 * isValidate: the value is present and holds something. null is never valid; a String must not be
 * blank or "null"; a collection, map or array must not be empty. Any other object is valid.
 */
public class ValidateUtils {

    public static boolean isValidate(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CharSequence) {
            String s = obj.toString().trim();
            return s.length() > 0 && !"null".equalsIgnoreCase(s);
        }
        if (obj instanceof Collection) {
            return !((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return !((Map<?, ?>) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return java.lang.reflect.Array.getLength(obj) > 0;
        }
        return true;
    }
}
