/*
 * Base class for the Robolectric tests. Before each test it empties AppConfig's shared lists and
 * acLink and starts a ListServer on stubs/lists. After each test it stops the server and resets
 * the noFill and remoteError flags on l_2. Helpers open a screen and send the connectivity
 * broadcast, go offline, read a sample list file, and idle the main looper while background
 * fetches run.
 */
package com.fenvemex.mobile.tracker.number.location.truecall.numbertracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import config.AppConfig;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import listserver.ListServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import r2.l_2;

/** Runs each test with the list server stand-in on the sample lists and fresh shared state. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected final Context app = RuntimeEnvironment.getApplication();
    protected ListServer server;

    @Before
    public void startServer() throws Exception {
        // These static fields survive between tests in one JVM, so each test starts from empty
        // lists.
        AppConfig.splashApps = new ArrayList<>();
        AppConfig.exitApps = new ArrayList<>();
        AppConfig.acLink = "";
        server = new ListServer(new File("stubs/lists"));
    }

    @After
    public void stopServer() {
        server.stop();
        l_2.noFill = false;
        l_2.remoteError = false;
    }

    /** Creates and resumes the screen, then delivers the connectivity broadcast as Android does. */
    protected <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // The broadcast reaches the receiver registered during setup's onResume, and idling the
        // looper runs its handling before the test continues.
        broadcast();
        return activity;
    }

    protected void broadcast() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    protected static String sample(String name) throws Exception {
        return new String(Files.readAllBytes(new File("stubs/lists", name).toPath()), "UTF-8");
    }

    /** Lets the background fetches finish and their answers reach the main thread. */
    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls at most 250 times with 20 ms sleeps, about five seconds. On timeout it returns
        // quietly, so the assertions that follow report the failure.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
