// Stand-in for the app's backend hosts: the endpoints of one part, registered on the stand-in server.
package com.solrorel.shq.server;

/**
 * One part's endpoints. A class named {@code com.solrorel.shq.server.Part<X>Routes} (X = S, A … M)
 * with a public no-argument constructor is found and registered by {@link StandInServer} on its own,
 * so each part keeps its endpoints in its own file.
 */
public interface Routes {

    /** Adds this part's routes with {@link StandInServer#on}. */
    void register(StandInServer server);

    /** Answers one request. */
    interface Route {
        Reply answer(Request request) throws Exception;
    }
}
