/*
 * Second splash screen that sets up a four-column app grid and takes app lists through
 * onAppsLoaded. onResume registers a connectivity receiver built around this activity and onPause
 * unregisters it, so the two calls must stay paired across the lifecycle. onAppsLoaded keeps the
 * exit list in AppConfig for later use, and both stores and displays the splash list. Back leads
 * to the exit screen instead of closing.
 */
package com.fenvemex.mobile.tracker.number.location.truecall.numbertracker.SplashExit.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvemex.mobile.tracker.number.location.truecall.numbertracker.R;
import com.fenvemex.mobile.tracker.number.location.truecall.numbertracker.SplashExit.Receiver.S_NetworkChangeReceiver;

import adapter.AppAdapter;
import config.AppConfig;
import manager.AdManager;
import model.AppItem;

import java.util.ArrayList;

/**
 * Second splash screen: the app's banner or a native ad above a 4-column app list; Back opens the
 * exit screen.
 */
public class S_SecondSplashActivity extends AppCompatActivity implements AdManager.Listener {
    public AdManager adManager;
    public S_NetworkChangeReceiver networkReceiver;
    public LinearLayout appListLayout;
    public TextView appListTitle;
    public RecyclerView appList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_second_splash);

        adManager = new AdManager();
        appListLayout = findViewById(R.id.appListLayout);
        appListTitle = findViewById(R.id.appListTitle);
        appList = findViewById(R.id.rvApplist);
        appList.setHasFixedSize(true);
        appList.setLayoutManager(new GridLayoutManager(S_SecondSplashActivity.this, 4, RecyclerView.VERTICAL, false));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is made on every resume and the field must hold that registered instance,
        // because unregisterReceiver throws for a receiver that is not registered.
        networkReceiver = new S_NetworkChangeReceiver(this);
        this.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onPause() {
        super.onPause();
        this.unregisterReceiver(networkReceiver);
    }

    @Override
    public void onBackPressed() {
        // super is not called and nothing is finished, so this screen stays on the stack under the
        // exit screen.
        startActivity(new Intent(S_SecondSplashActivity.this, S_ExitActivity.class));
    }

    @Override
    public void onAppsLoaded(ArrayList<AppItem> data, boolean otherAd) {
        // A failed fetch delivers null; turning it into an empty list makes showAppList hide the
        // section instead of failing on null.
        ArrayList<AppItem> apps = data != null ? data : new ArrayList<>();
        if (otherAd) {
            AppConfig.exitApps = apps;
        } else {
            AppConfig.splashApps = apps;
            showAppList(apps);
        }
    }

    /** An empty list hides the whole app list section. */
    public final void showAppList(ArrayList<AppItem> data) {
        int visibility = data.size() > 0 ? View.VISIBLE : View.GONE;
        appListLayout.setVisibility(visibility);
        appListTitle.setVisibility(visibility);
        // Each cell gets a quarter of the screen width to match the four columns, for example 1080
        // / 4 = 270 px, and its height follows its content.
        appList.setAdapter(new AppAdapter(S_SecondSplashActivity.this, data, getResources().getDisplayMetrics().widthPixels / 4, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
