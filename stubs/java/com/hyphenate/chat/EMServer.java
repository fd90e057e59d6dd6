// Stand-in for the Hyphenate chat SDK's link to its chat server: accounts and contacts live on that server, asked as JSON over HTTP (the stand-in server answers it).
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

final class EMServer {
    static final String BASE = "http://a1.easemob.com";

    /** The HTTP status and JSON body of one call. */
    static final class Answer {
        final int status;
        final JSONObject body;

        Answer(int status, JSONObject body) {
            this.status = status;
            this.body = body;
        }
    }

    private EMServer() {
    }

    /** Sends the request (body null for none); an unreachable server is an error with SERVER_NOT_REACHABLE. */
    static Answer call(String method, String path, JSONObject body) throws HyphenateException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(BASE + path).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                byte[] buffer = new byte[4096];
                for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                    text.write(buffer, 0, n);
                }
            }
            String json = new String(text.toByteArray(), StandardCharsets.UTF_8).trim();
            return new Answer(status, json.isEmpty() ? new JSONObject() : new JSONObject(json));
        } catch (IOException | JSONException e) {
            throw new HyphenateException(EMClient.SERVER_NOT_REACHABLE, "chat server not reachable: " + e.getMessage());
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /** {username, password} as the server takes them. */
    static JSONObject credentials(String username, String password) {
        try {
            return new JSONObject().put("username", username).put("password", password);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
