package com.solrorel.shq.http;

import com.solrorel.shq.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * JSON helpers.
 */
public class JsonUtil {

    /**
     * Turns a JSON object text into a map. Nested objects become maps, arrays become lists, JSON
     * null becomes null, and whole numbers keep their integer type, so {"code":200} gives a value
     * whose text is "200". Text that is not a JSON object gives an empty map.
     */
    @SuppressWarnings("unchecked")
    public static <V> Map<String, V> toMap(String json) {
        try {
            return (Map<String, V>) toMap(new JSONObject(json));
        } catch (JSONException | NullPointerException e) {
            LogUtils.e("JsonUtil", "toMap: not a JSON object: " + json);
            return new HashMap<>();
        }
    }

    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }

    private static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(toValue(array.get(i)));
        }
        return list;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return toList((JSONArray) value);
        }
        if (value == JSONObject.NULL) {
            return null;
        }
        return value;
    }
}
