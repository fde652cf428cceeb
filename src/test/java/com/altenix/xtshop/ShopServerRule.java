package com.altenix.xtshop;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.frame.http.HttpListener;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ShopServer;

/**
 * The shop server's stand-in on a free port of this machine, reached through the JVM's HTTPS proxy settings;
 * its key store, which the tests trust, is set in the pom.
 */
public class ShopServerRule extends ExternalResource {

    private ShopServer server;

    @Override
    protected void before() throws Exception {
        server = ShopServer.start(0);
        proxyTo(server.port());
    }

    @Override
    protected void after() {
        try {
            server.stop();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    public void proxyTo(int port) {
        System.setProperty("https.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
        System.setProperty("https.proxyPort", String.valueOf(port));
    }

    /** Idles the main looper until done holds, ten seconds at most. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** What a listener was given, and whether on the main thread. */
    public static class Answer implements HttpListener {
        public Integer what;
        public String failure;
        public boolean onMainThread;
        private String response;

        @Override
        public void onSucceed(int what, String response) {
            answered(what);
            this.response = response;
        }

        @Override
        public void onFailed(int what, String message) {
            answered(what);
            failure = message;
        }

        private void answered(int what) {
            this.what = what;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        public Answer await() throws InterruptedException {
            idleUntil(() -> what != null);
            assertNotNull("no answer", what);
            return this;
        }

        /** The server's answer, as JSON. */
        public JsonObject json() throws InterruptedException {
            await();
            assertNull(failure);
            return JsonParser.parseString(response).getAsJsonObject();
        }
    }
}
