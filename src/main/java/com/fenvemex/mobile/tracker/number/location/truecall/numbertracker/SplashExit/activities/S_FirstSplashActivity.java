/*
 * First launch screen: it requests runtime permissions, builds mInterstitialAd each time it
 * resumes, and shows a four-column grid of AppItem entries. S_NetworkChangeReceiver, registered
 * while the screen is resumed, reads and writes its public fields prefs, prefsEditor, launchFlag
 * and adManager, and calls showAppList. Meanwhile onAppsLoaded stores splash results in
 * AppConfig.splashApps and exit results in AppConfig.exitApps. A click on ll_getstart moves on to
 * S_SecondSplashActivity, and a denied permission makes the screen toast and finish.
 */
package com.fenvemex.mobile.tracker.number.location.truecall.numbertracker.SplashExit.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvemex.mobile.tracker.number.location.truecall.numbertracker.R;
import com.fenvemex.mobile.tracker.number.location.truecall.numbertracker.SplashExit.Receiver.S_NetworkChangeReceiver;

import adapter.AppAdapter;
import config.AppConfig;
import listener.InterstitialListener;
import manager.AdManager;
import model.AppItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.recyclerview.widget.DefaultItemAnimator;

import r2.d_2;
import r2.j_2;

public class S_FirstSplashActivity extends AppCompatActivity implements AdManager.Listener, View.OnClickListener {

    /**
     * prefs, prefsEditor and launchFlag are filled in by S_NetworkChangeReceiver, not by this
     * class; launchFlag holds the "gm" preference value as the receiver read it.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public RecyclerView appList;
    public S_NetworkChangeReceiver networkReceiver;
    public j_2 mInterstitialAd;
    public AppAdapter adapter;
    public String launchFlag;
    public AdManager adManager;
    public ImageView noInternetView;
    public RecyclerView.LayoutManager layoutManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_first_splash);

        // Created here because the receiver registered in onResume relies on it.
        adManager = new AdManager();

        /*-------------------Permissions-----------------*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runs on each onCreate, so a recreated screen asks again for any permission still
            // missing.
            requestPermission();
        }
        /*-------------------Permissions-----------------*/

        noInternetView = findViewById(R.id.no_internet);
        appList = findViewById(R.id.rvApplist);
        appList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(S_FirstSplashActivity.this, 4, RecyclerView.VERTICAL, false);
        appList.setLayoutManager(layoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh object is built on every resume, so the one checked in onClick comes from the
        // latest resume.
        mInterstitialAd = new j_2(this);
        mInterstitialAd.a(getResources().getString(R.string.admob_interstitial));
        mInterstitialAd.a(new d_2.a_2().a());
        mInterstitialAd.a(new InterstitialListener(this));
        networkReceiver = new S_NetworkChangeReceiver(S_FirstSplashActivity.this);
        // Paired with unregisterReceiver in onPause, so the list only updates between onResume and
        // onPause.
        this.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onPause() {
        super.onPause();
        this.unregisterReceiver(networkReceiver);
    }

    @Override
    public void onBackPressed() {
        // Back is disabled on the splash screen.
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_getstart:
                Intent i = new Intent(S_FirstSplashActivity.this, S_SecondSplashActivity.class);
                startActivity(i);
                finish();
                if (mInterstitialAd != null && mInterstitialAd.a()) {
                    mInterstitialAd.b();
                }
                break;
        }
    }


    @TargetApi(Build.VERSION_CODES.M)
    protected void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsNeeded = new ArrayList<String>();
            final List<String> permissionsList = new ArrayList<String>();
            if (!addMissingPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
                permissionsNeeded.add("Read Storage");
            if (!addMissingPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("Write Storage");
            if (!addMissingPermission(permissionsList, Manifest.permission.ACCESS_FINE_LOCATION))
                permissionsNeeded.add("Fine Location");
            if (!addMissingPermission(permissionsList, Manifest.permission.ACCESS_COARSE_LOCATION))
                permissionsNeeded.add("Coarse Location");
            if (!addMissingPermission(permissionsList, Manifest.permission.READ_CONTACTS))
                permissionsNeeded.add("Contacts");
            if (!addMissingPermission(permissionsList, Manifest.permission.WRITE_CONTACTS))
                permissionsNeeded.add("Write Contacts");
            if (!addMissingPermission(permissionsList, Manifest.permission.CALL_PHONE))
                permissionsNeeded.add("CALL phone");

            // No request is made when all seven are already granted.
            if (permissionsList.size() > 0)
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 111);
        }
    }

    @Override
    public void onAppsLoaded(ArrayList<AppItem> data, boolean otherAd) {
        if (!otherAd) {
            if (data != null && data.size() > 0)
                AppConfig.splashApps = data;
            else {
                AppConfig.splashApps = new ArrayList<>();
            }
            showAppList(AppConfig.splashApps);
        } else {
            if (data == null || data.size() <= 0) {
                AppConfig.exitApps = new ArrayList<>();
            } else {
                AppConfig.exitApps = data;
            }
        }
    }

    /**
     * Called by the receiver and by onAppsLoaded; an empty list swaps the grid for noInternetView.
     */
    public final void showAppList(ArrayList<AppItem> data) {
        if (data.size() > 0) {
            appList.setVisibility(View.VISIBLE);
            noInternetView.setVisibility(View.GONE);

            // Cell width is a fifth of the screen width, e.g. 1080 px gives 216 px per cell, or
            // 864 px for a row of four columns.
            adapter = new AppAdapter(S_FirstSplashActivity.this, data, getResources().getDisplayMetrics().widthPixels / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
            appList.setAdapter(adapter);
            appList.setItemAnimator(new DefaultItemAnimator());

        } else {
            appList.setVisibility(View.GONE);
            noInternetView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds the permission to permissionsList when it is not granted, and returns false only when
     * it is not granted and no rationale should be shown; a granted permission, or one needing a
     * rationale, returns true.
     */
    public final boolean addMissingPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result = checkSelfPermission(permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                if (!shouldShowRequestPermissionRationale(permission))
                    return false;
            }
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 111) {
            // Every permission defaults to PERMISSION_GRANTED, so any permission missing from
            // the result counts as granted.
            Map<String, Integer> perms = new HashMap<>();
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.READ_CONTACTS, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.WRITE_CONTACTS, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);
            for (int i = 0; i < permissions.length; i++) {
                perms.put(permissions[i], grantResults[i]);
            }
            // Example: if only CALL_PHONE comes back denied, its entry becomes PERMISSION_DENIED,
            // so the screen toasts and finishes. An empty result array, as when the request is
            // interrupted, leaves every default granted and nothing happens.
            if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || perms.get(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || perms.get(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                    || perms.get(Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED
                    || perms.get(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions.\n" +
                            "Relaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        } else {
            // Other request codes go to the superclass handler.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
