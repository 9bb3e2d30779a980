/*
 * Gives every Robolectric test a fresh VideoServer, points AppConfig's api and store urls at it,
 * resets the category to "0", and stops the server afterwards. waitFor pumps the main looper until
 * answers produced on other threads have landed.
 */
package com.i.love.india.gujarativideostatus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.util.AppConfig;
import server.VideoServer;

/**
 * Each test runs against its own stand-in server (stubs/server), with the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected VideoServer server;

    @Before
    public void startServer() throws Exception {
        server = new VideoServer(0);
        AppConfig.apiUrl = server.url();
        AppConfig.storeUrl = server.url() + "store?id=";
        // AppConfig's fields are static, so a value one test sets would otherwise carry into the
        // next.
        AppConfig.category = "0";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: answers come back on other threads. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds in all; each round idles, checks, then sleeps 20 ms, so a condition met by
        // the first idle returns without sleeping.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
