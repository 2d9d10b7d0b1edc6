package com.evviria.evviria;

import schoolserver.SchoolServer;

/**
 * Starts the school's server stand-in once per JVM on a free loopback port and points the app at it. Retrofit takes
 * its Android platform (callbacks on the main looper) only on a VM named Dalvik, which the JVM's -D doesn't override.
 */
public final class TestServer {

    private static SchoolServer server;

    private TestServer() {
    }

    public static void ensureStarted() {
        System.setProperty("java.vm.name", "Dalvik");
        if (System.getProperty("school.api.url") == null) {
            server = SchoolServer.start(0);
            System.setProperty("school.api.url", "http://127.0.0.1:" + server.port() + "/");
        }
    }

    /** The server started here, for a test that reads what it logs for the user (such as a verify code). */
    public static SchoolServer get() {
        ensureStarted();
        return server;
    }
}
