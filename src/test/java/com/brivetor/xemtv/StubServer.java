/*
 * Starts a local HTTP server on the port named in the app's feed URL, so the app's real requests
 * land here during tests. Also gives tests a wait loop that keeps the main looper running while
 * network replies come in.
 */
package com.brivetor.xemtv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Serves stubs/ at the port of the feed URL. */
public final class StubServer {

    public static HttpServer start(Context context) throws IOException {
        int port = Uri.parse(context.getString(R.string.channels_url)).getPort();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            // Each request path maps to a file under stubs/ relative to the working directory, and
            // a missing file makes readAllBytes throw before any 200 is sent.
            byte[] body = Files.readAllBytes(Paths.get("stubs", exchange.getRequestURI().getPath()));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Runs at most 200 rounds of a 20 ms real sleep, about four seconds in all, and each round
        // advances the looper 100 ms so that deliveries posted to the main thread run.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }
}
