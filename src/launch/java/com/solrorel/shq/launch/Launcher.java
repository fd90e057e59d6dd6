package com.solrorel.shq.launch;

import com.solrorel.shq.server.StandInServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app on Robolectric, with the stand-in server answering its backend calls, and follows
 * the steps given in {@code -Dlaunch.steps} (see {@link LaunchSession}).
 * <pre>mvn -B test-compile exec:exec -Dlaunch.steps="wait;dialog:同意;wait"</pre>
 */
public class Launcher {

    public static void main(String[] args) {
        StandInServer server = new StandInServer();
        int code = 1;
        try {
            int port = server.start();
            StandInServer.useAsProxy(port);
            System.out.println("stand-in server on 127.0.0.1:" + port + " (JVM proxy)");
            Result result = new JUnitCore().run(LaunchSession.class);
            for (Failure failure : result.getFailures()) {
                System.out.println("launch failed: " + failure.getMessage());
                System.out.println(failure.getTrace());
            }
            code = result.wasSuccessful() ? 0 : 1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StandInServer.clearProxy();
            server.stop();
        }
        System.exit(code);
    }
}
