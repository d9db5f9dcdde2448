package com.tortavo.huafen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tortavo.huafen.utils.DataConfigManager;
import com.tortavo.stub.server.StubServer;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test helper: one stand-in server per test JVM; points the app's stored settings at it, and runs
 * the main looper until asynchronous replies have arrived.
 */
public final class AppTestSupport {
    private static StubServer server;

    private AppTestSupport() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0, new File("stubs/server/data"));
        }
        return server;
    }

    /** Stores the stand-in server's host and sign key, as the README's start does. */
    public static StubServer pointAppAtServer() {
        StubServer s = server();
        DataConfigManager.getInstanse().setBaseHost("http://127.0.0.1:" + s.port());
        DataConfigManager.getInstanse().setSignPublicKey(s.publicKeyBase64());
        return s;
    }

    /** Idles the main looper until the condition holds (network replies come on io threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("condition not met within 10 s");
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
