package com.evviria.evviria;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import schoolserver.SchoolServer;

/**
 * The README's start command: starts the school's server stand-in on 127.0.0.1, then opens the app under Robolectric,
 * its host here, the way the host does (the Application, then the launcher activity), and prints what the screen shows.
 * Arguments: [port of the server stand-in, default 8080].
 */
public class AppStart {

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        SchoolServer server = SchoolServer.start(port);
        System.setProperty("school.api.url", "http://127.0.0.1:" + server.port() + "/");
        TestServer.ensureStarted();
        Result result = JUnitCore.runClasses(AppStartScreen.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        // Robolectric's looper, OkHttp's and Glide's threads are not daemons.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
