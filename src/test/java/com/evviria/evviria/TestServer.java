package com.evviria.evviria;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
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

    /** Runs steps with the app pointed at a closed loopback port, as when its server can't be reached. */
    public static void unreachable(Runnable steps) {
        String url = System.getProperty("school.api.url");
        System.setProperty("school.api.url", "http://127.0.0.1:1/");
        try {
            steps.run();
        } finally {
            System.setProperty("school.api.url", url);
        }
    }

    /** POSTs json to the server stand-in's /api/method (to set up or read what a test needs); returns the answer. */
    public static String post(String method, String json) {
        Request request = new Request.Builder().url(System.getProperty("school.api.url") + "api/" + method)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
