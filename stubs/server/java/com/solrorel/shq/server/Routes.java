// Stand-in for the app's backend hosts: the endpoints of one area of the app, registered on the stand-in server.
package com.solrorel.shq.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * One area's endpoints. A class named {@code com.solrorel.shq.server.<Area>Routes} (the areas listed in
 * {@link StandInServer}) with a public no-argument constructor is found and registered by {@link StandInServer} on its own,
 * so each area keeps its endpoints in its own file. The static helpers below are shared by the areas
 * (imported with {@code import static}).
 */
public interface Routes {

    /** Adds this area's routes with {@link StandInServer#on}. */
    void register(StandInServer server);

    /** Answers one request. */
    interface Route {
        Reply answer(Request request) throws Exception;
    }

    /** {status, msg} (user REST style). */
    static JsonObject status(int status, String msg) {
        JsonObject object = new JsonObject();
        object.addProperty("status", status);
        object.addProperty("msg", msg);
        return object;
    }

    /** {code, codeDesc} (logistics style). */
    static JsonObject codeDesc(int code, String desc) {
        JsonObject object = new JsonObject();
        object.addProperty("code", code);
        object.addProperty("codeDesc", desc);
        return object;
    }

    /** The pageIndex-th (from 1) slice of pageSize items. */
    static JsonArray page(List<JsonObject> items, Request request) {
        int index = Math.max(1, request.intParam("pageIndex", 1));
        int size = Math.max(1, request.intParam("pageSize", 10));
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i < items.size() && i < index * size; i++) {
            page.add(items.get(i));
        }
        return page;
    }

    static JsonArray toArray(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** "lng,lat" → {lng, lat}, or null. */
    static double[] position(String text) {
        if (blank(text) || !text.contains(",")) {
            return null;
        }
        try {
            String[] parts = text.split(",");
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The last segment of the request path (an id in the path). */
    static String lastSegment(Request request) {
        String path = request.path.endsWith("/") ? request.path.substring(0, request.path.length() - 1) : request.path;
        return path.substring(path.lastIndexOf('/') + 1);
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    static int intOr(String text, int fallback) {
        try {
            return text == null ? fallback : (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static int intOf(JsonObject object, String name) {
        return (int) doubleOf(object, name, 0);
    }

    static double doubleOf(JsonObject object, String name) {
        return doubleOf(object, name, 0);
    }

    static double doubleOf(JsonObject object, String name, double fallback) {
        if (object == null || !object.has(name) || object.get(name).isJsonNull()) {
            return fallback;
        }
        try {
            return object.get(name).getAsDouble();
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static String stringOf(JsonObject object, String name) {
        return object == null || !object.has(name) || object.get(name).isJsonNull() ? "" : object.get(name).getAsString();
    }
}
