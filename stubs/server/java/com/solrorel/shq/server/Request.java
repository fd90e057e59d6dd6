// Stand-in for the app's backend hosts: one request as the stand-in server received it.
package com.solrorel.shq.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request reached through the proxy setting: the app's own host:port and path, the query,
 * and the body. {@link #param} looks a name up in the query, then in a form body, then in the
 * top level of a JSON body, so a route reads its values the same way whichever way the app sends them.
 */
public class Request {
    public final String method;
    /** Host name as the app wrote it, lower case, without port (e.g. "pubrest.example"). */
    public final String host;
    /** Port as the app wrote it (80 when the URL names none). */
    public final int port;
    /** Path with repeated slashes folded ("//rest/user/useradd" reads "/rest/user/useradd"). */
    public final String path;
    public final String query;
    public final String body;
    public final Headers headers;
    private final Map<String, String> queryParams;
    private final Map<String, String> formParams;
    private JsonElement json;
    private boolean jsonParsed;

    public Request(String method, String host, int port, String path, String query, String body, Headers headers) {
        this.method = method;
        this.host = host == null ? "" : host.toLowerCase();
        this.port = port;
        this.path = path == null || path.isEmpty() ? "/" : path.replaceAll("/{2,}", "/");
        this.query = query;
        this.body = body == null ? "" : body;
        this.headers = headers;
        this.queryParams = parseForm(query);
        String type = headers == null ? null : headers.getFirst("Content-Type");
        boolean form = type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded");
        this.formParams = form ? parseForm(this.body) : new LinkedHashMap<String, String>();
    }

    /** "host:port" as the app named it. */
    public String hostPort() {
        return host + ":" + port;
    }

    /** The named value from query, form body or JSON body (top level), or null. */
    public String param(String name) {
        String value = queryParams.get(name);
        if (value == null) {
            value = formParams.get(name);
        }
        if (value == null) {
            JsonObject object = jsonObject();
            if (object != null && object.has(name) && !object.get(name).isJsonNull()) {
                JsonElement element = object.get(name);
                value = element.isJsonPrimitive() ? element.getAsString() : element.toString();
            }
        }
        return value;
    }

    /** The first of the names that is present, or null. */
    public String param(String... names) {
        for (String name : names) {
            String value = param(name);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    /** The named value, or the fallback when absent. */
    public String paramOr(String name, String fallback) {
        String value = param(name);
        return value == null ? fallback : value;
    }

    public int intParam(String name, int fallback) {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        try {
            return (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public double doubleParam(String name, double fallback) {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The body parsed as JSON, or null when it is empty or not JSON. */
    public JsonElement json() {
        if (!jsonParsed) {
            jsonParsed = true;
            String text = body.trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    json = new JsonParser().parse(text);
                } catch (RuntimeException e) {
                    json = null;
                }
            }
        }
        return json;
    }

    /** The body as a JSON object, or null. */
    public JsonObject jsonObject() {
        JsonElement element = json();
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    public String header(String name) {
        return headers == null ? null : headers.getFirst(name);
    }

    @Override
    public String toString() {
        return method + " http://" + hostPort() + path + (query == null ? "" : "?" + query);
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(key), decode(value));
        }
        return map;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
