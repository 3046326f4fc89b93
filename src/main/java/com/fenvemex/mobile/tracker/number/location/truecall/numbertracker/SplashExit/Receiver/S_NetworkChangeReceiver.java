/*
 * Reacts to connectivity broadcasts by refreshing the app lists of whichever screen created it:
 * the first splash, the second splash or the exit screen. Offline, each branch rebuilds state from
 * JSON cached under "splash_json" or "exit_json". It copies ac_link and privacy_link into
 * AppConfig and hands the parsed items to the screen's showAppList. Online, it asks the screen's
 * AdManager to fetch the lists, reusing AppConfig.splashApps and AppConfig.exitApps when they
 * already hold items, and the second splash also builds and loads a native ad into its layout. The
 * receiver writes straight into public fields of the host activities and into the static AppConfig
 * lists, which the activities' onAppsLoaded callbacks also replace.
 */
package com.fenvemex.mobile.tracker.number.location.truecall.numbertracker.SplashExit.Receiver;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import c.r_2;

import com.fenvemex.mobile.tracker.number.location.truecall.numbertracker.R;
import com.fenvemex.mobile.tracker.number.location.truecall.numbertracker.SplashExit.activities.S_ExitActivity;
import com.fenvemex.mobile.tracker.number.location.truecall.numbertracker.SplashExit.activities.S_FirstSplashActivity;
import com.fenvemex.mobile.tracker.number.location.truecall.numbertracker.SplashExit.activities.S_SecondSplashActivity;

import codec.StringDecoder;
import config.AppConfig;
import listener.BannerAdHolder;
import listener.NativeAdHolder;
import model.AppItem;
import task.FetchAppsTask;

import java.util.ArrayList;

import android.content.BroadcastReceiver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q3.cc2;
import q3.d1_2;
import q3.jc2;
import q3.nc2;
import q3.ob2;
import q3.t9;
import q3.uc2;
import q3.w3_2;

import r2.c_2;
import r2.q_2;

public class S_NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Screen this receiver updates; onReceive picks its branch from the runtime type, and any
     * other type, including null, matches no branch, so the broadcast is ignored.
     */
    public Context hostContext;

    public S_NetworkChangeReceiver(Context hostContext) {
        this.hostContext = hostContext;
    }

    /**
     * Leaves hostContext null, so a receiver built this way does nothing in onReceive.
     */
    public S_NetworkChangeReceiver() {

    }

    /**
     * The broadcast's own context and intent are not read; connectivity is rechecked through
     * AppConfig.isOnline on the host activity, so each call acts on the state at delivery time.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ArrayList<AppItem> cachedApps;
        if (hostContext instanceof S_FirstSplashActivity) {
            final S_FirstSplashActivity activity = (S_FirstSplashActivity) hostContext;
            if (activity == null)
                throw new NullPointerException("Null activity");
            else {
                // Offline path for the first splash: the cached splash JSON is shown, but
                // AppConfig.splashApps is not updated here, unlike in the second splash branch.
                if (!AppConfig.isOnline(activity)) {
                    // Offline Data
                    String json = AppConfig.loadCachedJson(activity, "splash_json");
                    // An empty or absent cache skips the whole offline path and leaves the screen
                    // as it was.
                    if (!TextUtils.isEmpty(json)) {
                        try {

                            JSONObject jsonobj = new JSONObject(json);

                            // optString returns an empty string for a missing key, so a cached
                            // document without ac_link keeps whatever link AppConfig already held.
                            if (jsonobj.optString("ac_link") != null && !TextUtils.isEmpty(jsonobj.optString("ac_link"))) {
                                AppConfig.acLink = jsonobj.optString("ac_link");
                            }

                            if (jsonobj.optString("privacy_link") != null && !TextUtils.isEmpty(jsonobj.optString("privacy_link"))) {
                                AppConfig.privacyLink = jsonobj.optString("privacy_link");
                            }

                            // getJSONArray throws JSONException when "data" is missing or not an
                            // array; the catch below then only logs, and nothing is shown.
                            JSONArray jsonArray = jsonobj.getJSONArray("data");
                            // An empty array leaves the list untouched instead of switching it to
                            // the empty state.
                            if (jsonArray.length() != 0) {
                                activity.showAppList(activity.adManager.parseApps(jsonArray));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    final String appName = activity.getResources().getString(R.string.app_name);
                    activity.prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
                    // The "gm" preference acts as a once-only flag: an empty value on first run is
                    // stored as "0" and read back, so launchFlag matches what was committed.
                    activity.launchFlag = activity.prefs.getString("gm", "");
                    if (activity.launchFlag.equals("")) {
                        SharedPreferences.Editor editor = activity.prefs.edit();
                        editor.putString("gm", "0");
                        editor.commit();
                        activity.launchFlag = activity.prefs.getString("gm", "");
                    }
                    if (AppConfig.isOnline(activity)) {
                        try {
                            // FetchAppsTask runs only while the flag is "0"; "gm" is set to "1"
                            // after execute, so if execute throws, the flag stays "0" and the task
                            // is tried again on the next online broadcast.
                            if (activity.launchFlag.equals("0")) {
                                new FetchAppsTask(activity.getApplicationContext()).execute(appName);
                                activity.prefsEditor = activity.prefs.edit();
                                activity.prefsEditor.putString("gm", "1");
                                activity.prefsEditor.commit();
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    // The splash fetch (third argument false) is issued on every online broadcast,
                    // while the fetch with true below is issued only while AppConfig.exitApps is
                    // still empty, so a held exit list is not fetched again.
                    activity.adManager.fetchList(activity, StringDecoder.decode("7A63BE8C8C0FC5ADB611EC58C51F7A6DC5A08077B6BE44B97BD84F3989D305454EE9DBA5687A19B1BBD2A5E3F78FEBAD"), false);
                    if (AppConfig.exitApps.size() <= 0) {
                        activity.adManager.fetchList(activity, StringDecoder.decode("7A63BE8C8C0FC5ADB611EC58C51F7A6D92B3A3608E05D4E8B7CE55AF504EE012"), true);
                    }
                    // Items already held are shown at once; otherwise the splash fetch is issued
                    // again.
                    if (AppConfig.splashApps.size() > 0) {
                        activity.showAppList(AppConfig.splashApps);
                    } else {
                        activity.adManager.fetchList(activity, StringDecoder.decode("7A63BE8C8C0FC5ADB611EC58C51F7A6DC5A08077B6BE44B97BD84F3989D305454EE9DBA5687A19B1BBD2A5E3F78FEBAD"), false);
                    }
                }

            }
        } else if (hostContext instanceof S_SecondSplashActivity) {
            final S_SecondSplashActivity activity = (S_SecondSplashActivity) hostContext;
            if (activity == null)
                throw new NullPointerException("Null activity");
            else {
                // Offline path for the second splash, which, unlike the first, also stores the
                // parsed cache as AppConfig.splashApps.
                if (!AppConfig.isOnline(activity)) {
                    // done becomes true only after the cached list has reached showAppList; a
                    // missing cache or any JSONException leaves it false.
                    boolean done = false;
                    // Offline Data
                    String json = AppConfig.loadCachedJson(activity, "splash_json");
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            JSONObject jsonobj = new JSONObject(json);

                            if (jsonobj.optString("ac_link") != null && !TextUtils.isEmpty(jsonobj.optString("ac_link"))) {
                                AppConfig.acLink = jsonobj.optString("ac_link");
                            }

                            if (jsonobj.optString("privacy_link") != null && !TextUtils.isEmpty(jsonobj.optString("privacy_link"))) {
                                AppConfig.privacyLink = jsonobj.optString("privacy_link");
                            }
                            JSONArray jsonArray = jsonobj.getJSONArray("data");
                            if (jsonArray.length() != 0) {
                                cachedApps = activity.adManager.parseApps(jsonArray);
                            } else {
                                cachedApps = new ArrayList<>();
                            }
                            // The second splash stores the cached apps as splashApps, even when the
                            // array is empty.
                            AppConfig.splashApps = cachedApps;
                            activity.showAppList(AppConfig.splashApps);

                            done = true;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Example: a cached document with no "data" key throws at getJSONArray, so
                    // done stays false and both the list and its title are hidden.
                    if (!done) {
                        activity.appListLayout.setVisibility(View.GONE);
                        activity.appListTitle.setVisibility(View.GONE);
                    }
                } else {
                    // Online, the splash list is fetched on every broadcast before the ad views
                    // are looked up.
                    activity.adManager.fetchList(activity, StringDecoder.decode("7A63BE8C8C0FC5ADB611EC58C51F7A6DC5A08077B6BE44B97BD84F3989D305454EE9DBA5687A19B1BBD2A5E3F78FEBAD"), false);
                    /*-------------------------Banner Native--------------*/
                    LinearLayout linMain = activity.findViewById(R.id.ll_main);
                    ImageView adBanner = activity.findViewById(R.id.ad_banner);
                    TextView tvAppname = activity.findViewById(R.id.tv_appname);
                    CardView cv_native_ad = activity.findViewById(R.id.cv_native_ad);
                    LinearLayout nativeContainer = activity.findViewById(R.id.native_ad_container);
                    String nativeAdUnitId = activity.getString(R.string.admob_native);
                    r_2.b(activity, "context cannot be null");
                    cc2 adClient = nc2.j.b;
                    t9 adapterCreator = new t9();
                    // The native ad loader is built, given both a native and a banner listener and
                    // options, then loaded with a fresh request.
                    uc2 adLoaderBuilder = new jc2(adClient, activity, nativeAdUnitId, adapterCreator).a(activity, false);
                    // Each listener registration has its own catch, so a RemoteException from one
                    // call skips only that registration and the rest of the setup still runs.
                    NativeAdHolder nativeAdHolder = new NativeAdHolder(activity, nativeContainer);
                    try {
                        adLoaderBuilder.a(new w3_2(nativeAdHolder));
                    } catch (RemoteException e) {
                    }

                    // Both option builders are left at their defaults except field e, which
                    // receives videoOptions before the options are built and handed to the loader
                    // builder.
                    q_2 videoOptions = new q_2.a_2().a();

                    c_2 adLoader;
                    t2.c_2.a_2 optionsBuilder = new t2.c_2.a_2();
                    optionsBuilder.e = videoOptions;
                    t2.c_2 nativeAdOptions = optionsBuilder.a();
                    try {
                        adLoaderBuilder.a(new d1_2(nativeAdOptions));
                    } catch (RemoteException e) {
                    }

                    BannerAdHolder bannerAdHolder = new BannerAdHolder(activity, cv_native_ad, adBanner, tvAppname, linMain);
                    try {
                        adLoaderBuilder.b(new ob2(bannerAdHolder));
                    } catch (RemoteException e) {
                    }
                    try {
                        // When B1 throws, adLoader is null and no ad is loaded.
                        adLoader = new c_2(activity, adLoaderBuilder.B1());
                    } catch (RemoteException e) {
                        adLoader = null;
                    }

                    // A new request from a default builder is sent on every online broadcast, so
                    // each reconnect starts another ad load.
                    if (adLoader != null)
                        adLoader.a(new r2.d_2.a_2().a());

                  /*-------------------------Banner Native--------------*/

                    if (AppConfig.exitApps.size() <= 0) {
                        // As in the first splash, the exit list is fetched only while
                        // AppConfig.exitApps is empty, and a held splash list is shown instead of
                        // being fetched.
                        activity.adManager.fetchList(activity, StringDecoder.decode("7A63BE8C8C0FC5ADB611EC58C51F7A6D92B3A3608E05D4E8B7CE55AF504EE012"), true);
                    }
                    if (AppConfig.splashApps.size() > 0) {
                        activity.showAppList(AppConfig.splashApps);
                    } else {
                        activity.adManager.fetchList(activity, StringDecoder.decode("7A63BE8C8C0FC5ADB611EC58C51F7A6DC5A08077B6BE44B97BD84F3989D305454EE9DBA5687A19B1BBD2A5E3F78FEBAD"), false);
                    }
                }

            }
        } else if (hostContext instanceof S_ExitActivity) {
            // Exit screen branch; it reads the "exit_json" cache, which, unlike the splash cache,
            // must carry a "status" flag.
            final S_ExitActivity activity = (S_ExitActivity) hostContext;
            if (activity == null)
                throw new NullPointerException("Null activity");
            else {

                if (!AppConfig.isOnline(activity)) {
                    String json = AppConfig.loadCachedJson(activity, "exit_json");
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            JSONObject jsonobj = new JSONObject(json);
                            // getBoolean throws when "status" is missing or not a boolean, and a
                            // false status skips everything, so in both cases the screen is left
                            // unchanged.
                            boolean status = jsonobj.getBoolean("status");
                            if (status) {

                                if (jsonobj.optString("ac_link") != null && !TextUtils.isEmpty(jsonobj.optString("ac_link"))) {
                                    AppConfig.acLink = jsonobj.optString("ac_link");
                                }

                                if (jsonobj.optString("privacy_link") != null && !TextUtils.isEmpty(jsonobj.optString("privacy_link"))) {
                                    AppConfig.privacyLink = jsonobj.optString("privacy_link");
                                }
                                JSONArray jsonArray = jsonobj.getJSONArray("data");
                                // A non-empty array replaces AppConfig.exitApps and hides
                                // noInternetView. An empty one stores an empty list, and its
                                // showAppList call also opens the exit panel, while noInternetView
                                // stays visible.
                                if (jsonArray.length() != 0) {

                                    AppConfig.exitApps = activity.adManager.parseApps(jsonArray);
                                    activity.showAppList(AppConfig.exitApps);
                                    activity.noInternetView.setVisibility(View.GONE);
                                } else {
                                    AppConfig.exitApps=new ArrayList<>();
                                    activity.showAppList(AppConfig.exitApps);
                                    activity.noInternetView.setVisibility(View.VISIBLE);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // With no cached exit JSON at all, only the exit panel and its spacer are
                        // revealed, using the same slide animation as showAppList and
                        // onBackPressed.
                        activity.exitDialog.setVisibility(View.VISIBLE);
                        activity.exitDialog.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.s_exit_bottom_to_left));
                        activity.findViewById(R.id.exit_space).setVisibility(View.VISIBLE);
                    }
                } else {
                    // Online, any held exit list is shown immediately, and the exit fetch below
                    // runs every time, even when a list is already held.
                    if (AppConfig.exitApps.size() > 0) {
                        activity.showAppList(AppConfig.exitApps);
                        activity.noInternetView.setVisibility(View.GONE);
                    } else {
                        activity.noInternetView.setVisibility(View.VISIBLE);
                    }

                    activity.adManager.fetchList(activity, StringDecoder.decode("7A63BE8C8C0FC5ADB611EC58C51F7A6D92B3A3608E05D4E8B7CE55AF504EE012"), true);

                }

            }
        }
    }

}
