/*
 * standIn and servePages start local HTTP servers on free ports. The first answers for the Config
 * sheet and the tweet backend and sets the host properties that the j.F client stub reads on each
 * request; the second serves page texts. awaitUntil pumps the main looper while other threads
 * finish. awaitSheet uses it to wait until the HTTP client behind jb.a's Retrofit instance is
 * idle, by which time the reply posted to the main looper has run.
 */
package com.galsaro.videodownloader;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import e.f.jb;

import okhttp3.OkHttpClient;

import org.robolectric.shadows.ShadowLog;

import server.StandInServer;

/**
 * Local servers and waits that the tests share.
 */
final class TestSupport {
    /** Starts the stand-in server on a data folder and points both remote hosts at it. */
    static HttpServer standIn(File folder) throws IOException {
        HttpServer server = StandInServer.start(folder, 0);
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("host.sheets.googleapis.com", address);
        System.setProperty("host.backend.example", address);
        return server;
    }

    /** Serves each text at the path before it, as the pages a user would paste; gives the base URL. */
    static String servePages(String... pathsAndTexts) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Arguments alternate path and text: ("/a", "x", "/b", "y") gives two contexts, and an odd
        // count throws at i + 1.
        for (int i = 0; i < pathsAndTexts.length; i += 2) {
            byte[] body = pathsAndTexts[i + 1].getBytes(StandardCharsets.UTF_8);
            // Contexts match by path prefix, so "/a" also answers "/a/b" unless a longer
            // registered path fits.
            server.createContext(pathsAndTexts[i], exchange -> {
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
        }
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Runs the main looper until the condition holds, for work that other threads hand back. */
    static void awaitUntil(BooleanSupplier done) throws InterruptedException {
        // 500 rounds with 20 ms sleeps bound the wait to about ten seconds, plus idle time.
        for (int i = 0; i < 500; i++) {
            // The condition is read before idling, so once it holds, one more idle runs whatever
            // the finishing thread posted before the method returns.
            boolean finished = done.getAsBoolean();
            shadowOf(Looper.getMainLooper()).idle();
            if (finished) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Waits until the Config sheet has answered and its answer was handled on the main thread. */
    static void awaitSheet() throws InterruptedException {
        // The cast holds because the Retrofit stub m.L is built with j.F's OkHttpClient.
        OkHttpClient client = (OkHttpClient) jb.a.retrofit.callFactory();
        // An enqueued call counts as running until its callback returns, and by then m.G's
        // executor has posted the result to the main looper, which the last idle runs.
        awaitUntil(() -> client.dispatcher().runningCallsCount() == 0);
    }

    static int interstitialsShown() {
        // Each show() of the InterstitialAd stub logs one line under this tag, so the count is the
        // number of interstitials shown.
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }
}
