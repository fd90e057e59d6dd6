// Stand-in for the app's backend hosts: the stand-in's own debug routes on host "stand-in.debug" (what a phone would receive by SMS …).
package com.solrorel.shq.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * {@code GET http://stand-in.debug/sms?mobile=} — the last SMS code sent to the mobile;
 * {@code GET http://stand-in.debug/captcha?mobile=} — the last picture code;
 * {@code GET http://stand-in.debug/requests?from=N} — the app's requests so far (from the N-th on; debug requests are not listed);
 * {@code GET http://stand-in.debug/appVersion?PhoneType=Androidc&ProjectVersion=2&DownLoadUrl=…} — sets the version the update check answers.
 * Java callers use {@link State#smsCode}, {@link StandInServer#requests}, {@link State#setAppVersion} instead.
 */
public class DebugRoutes implements Routes {
    public static final String HOST = "stand-in.debug";

    @Override
    public void register(final StandInServer server) {
        final State state = server.state();
        server.on(HOST, "/sms", request -> code(request, state.smsCode(request.param("mobile"))));
        server.on(HOST, "/captcha", request -> code(request, state.captcha(request.param("mobile"))));
        server.on(HOST, "/requests", request -> {
            JsonArray lines = new JsonArray();
            List<String> requests = server.requests();
            for (int i = Math.max(0, request.intParam("from", 0)); i < requests.size(); i++) {
                lines.add(requests.get(i));
            }
            return Reply.json(lines);
        });
        server.on(HOST, "/appVersion", request -> {
            String phoneType = request.paramOr("PhoneType", "Androidc");
            state.setAppVersion(phoneType, request.intParam("ProjectVersion", 0), request.param("DownLoadUrl"));
            return Reply.json(state.appVersion(phoneType));
        });
    }

    private static Reply code(Request request, String code) {
        if (code == null) {
            return Reply.error(404, "no code for " + request.param("mobile"), request);
        }
        JsonObject object = new JsonObject();
        object.addProperty("mobile", request.param("mobile"));
        object.addProperty("code", code);
        return Reply.json(object);
    }
}
