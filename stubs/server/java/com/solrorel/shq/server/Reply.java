// Stand-in for the app's backend hosts: one answer of the stand-in server.
package com.solrorel.shq.server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/** Status, content type and body of an answer. */
public class Reply {
    private static final com.google.gson.Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final int status;
    public final String contentType;
    public final byte[] body;
    /** Further response headers (e.g. Set-Cookie). */
    public final java.util.Map<String, String> headers = new java.util.LinkedHashMap<>();

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** 200 with the JSON form of the value (a JsonElement, a Map, a bean …). */
    public static Reply json(Object value) {
        return json(200, value);
    }

    public static Reply json(int status, Object value) {
        String text = value instanceof JsonElement ? GSON.toJson((JsonElement) value) : GSON.toJson(value);
        return new Reply(status, "application/json;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply text(int status, String contentType, String text) {
        return new Reply(status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    /** An HTTP error with a JSON body naming it. */
    public static Reply error(int status, String message, Request request) {
        JsonObject object = new JsonObject();
        object.addProperty("status", status);
        object.addProperty("code", status);
        object.addProperty("msg", message);
        if (request != null) {
            object.addProperty("request", request.toString());
        }
        return json(status, object);
    }

    /** Adds a response header; returns this answer. */
    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }
}
