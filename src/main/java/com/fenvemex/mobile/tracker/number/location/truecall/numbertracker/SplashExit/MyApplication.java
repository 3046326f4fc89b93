/*
 * Runs the base Application setup at process start, then passes the application instance to l_2.a.
 */
package com.fenvemex.mobile.tracker.number.location.truecall.numbertracker.SplashExit;

import android.app.Application;

import r2.l_2;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize the ads library.
        l_2.a(this);
    }
}
