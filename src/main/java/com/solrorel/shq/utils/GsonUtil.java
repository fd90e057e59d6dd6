package com.solrorel.shq.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * JSON conversion through one shared Gson.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String GsonToString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T jsonToBean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * The integer under a top-level key of a JSON object, or 0 when the key is missing or null.
     */
    public static int getIntFromJSON(String json, String key) {
        JsonObject object = new JsonParser().parse(json).getAsJsonObject();
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? 0 : element.getAsInt();
    }
}
