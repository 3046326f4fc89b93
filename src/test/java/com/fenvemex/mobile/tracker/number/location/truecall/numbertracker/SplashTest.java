/*
 * Robolectric tests of app start-up and both splash screens. They cover the launcher entry and the
 * first splash's permission request. They check the online, offline and server-down paths of its
 * grid and the Get Started button with its interstitial. On the second splash they check the
 * native ad, the banner fallback, the list when the ad loader fails, and Back.
 */
package com.fenvemex.mobile.tracker.number.location.truecall.numbertracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvemex.mobile.tracker.number.location.truecall.numbertracker.SplashExit.MyApplication;
import com.fenvemex.mobile.tracker.number.location.truecall.numbertracker.SplashExit.activities.S_ExitActivity;
import com.fenvemex.mobile.tracker.number.location.truecall.numbertracker.SplashExit.activities.S_FirstSplashActivity;
import com.fenvemex.mobile.tracker.number.location.truecall.numbertracker.SplashExit.activities.S_SecondSplashActivity;

import config.AppConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import r2.AdListener;
import r2.l_2;

public class SplashTest extends AppTestBase {

    @Test
    public void startsTheApplicationAndTheFirstSplash() {
        assertTrue(app instanceof MyApplication);
        assertTrue(l_2.initialized);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(S_FirstSplashActivity.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void denyingOnePermissionClosesTheFirstSplash() {
        goOffline();
        S_FirstSplashActivity activity = open(S_FirstSplashActivity.class);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Seven permissions are requested. An all-zero result array means all are granted, since
        // PERMISSION_GRANTED is 0, and request code 111 is the one the screen handles.
        assertEquals(7, asked.length);
        int[] granted = new int[7];
        activity.onRequestPermissionsResult(111, asked, granted);
        assertFalse(activity.isFinishing());

        // Denying only the last permission, with -1 being PERMISSION_DENIED, is enough to show the
        // toast and finish.
        granted[6] = -1;
        activity.onRequestPermissionsResult(111, asked, granted);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("My App cannot run without"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstSplashOnlineShowsTheServedListAndFetchesAppsOnce() throws Exception {
        S_FirstSplashActivity activity = open(S_FirstSplashActivity.class);
        RecyclerView grid = activity.findViewById(R.id.rvApplist);
        // Three results arrive separately: three splash cells laid out, the two-app exit list
        // stored in AppConfig, and the request naming the app, where URLEncoder turns the space
        // into a plus.
        waitUntil(() -> grid.getChildCount() == 3 && AppConfig.exitApps.size() == 2 && server.requests.contains("/splash.json?app=Splash+Exit"));
        assertEquals("Compass", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_app_name)).getText().toString());
        // First-splash cells are a fifth of the screen width, unlike the quarter used on the
        // second splash.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 5, grid.getChildAt(0).getLayoutParams().width);
        assertEquals(View.GONE, activity.noInternetView.getVisibility());
        assertEquals("Calculator", AppConfig.exitApps.get(0).name);
        assertTrue(AppConfig.loadCachedJson(activity, "splash_json").contains("Weather"));

        // A second broadcast must cause new requests but not a second one carrying ?app=. The 300
        // ms pause lets any late background thread finish before counting.
        int requests = server.requests.size();
        broadcast();
        waitUntil(() -> server.requests.size() > requests);
        Thread.sleep(300);
        assertEquals(1, server.requests.stream().filter(r -> r.contains("?app=")).count());

        grid.getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Child 1 is the second served app, and a tap opens its link as an ACTION_VIEW intent.
        assertEquals("https://example.com/apps/notes", opened.getDataString());
    }

    @Test
    public void firstSplashOfflineShowsTheCachedListOrTheNoInternetImage() throws Exception {
        goOffline();
        S_FirstSplashActivity activity = open(S_FirstSplashActivity.class);
        assertEquals(View.VISIBLE, activity.noInternetView.getVisibility());

        // The cache is seeded after opening, so the three cached apps can only appear through the
        // second broadcast.
        AppConfig.saveCachedJson(app, "splash_json", sample("splash.json"));
        broadcast();
        assertEquals(3, activity.appList.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.noInternetView.getVisibility());
    }

    @Test
    public void firstSplashWithTheServerDownShowsTheNoInternetImage() throws Exception {
        // Stopping the server first keeps the device online but makes every fetch fail. The screen
        // must then end with the grid hidden and the no-internet image shown.
        server.stop();
        S_FirstSplashActivity activity = open(S_FirstSplashActivity.class);
        waitUntil(() -> activity.appList.getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.appList.getVisibility());
        assertEquals(View.VISIBLE, activity.noInternetView.getVisibility());
    }

    @Test
    public void startOpensTheSecondSplashAndShowsTheLoadedInterstitial() {
        goOffline();
        S_FirstSplashActivity activity = open(S_FirstSplashActivity.class);
        boolean[] shown = {false};
        // The anonymous listener records onAdOpened, so the test can tell whether the click
        // displayed the interstitial.
        activity.mInterstitialAd.a(new AdListener() {
            @Override
            public void onAdOpened() {
                shown[0] = true;
            }
        });
        activity.findViewById(R.id.ll_getstart).performClick();
        assertEquals(S_SecondSplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Get Started must both finish the first splash and start the second.
        assertTrue(activity.isFinishing());
        assertTrue(shown[0]);
    }

    @Test
    public void secondSplashOnlineShowsTheNativeAdAndTheList() throws Exception {
        S_SecondSplashActivity activity = open(S_SecondSplashActivity.class);
        TextView headline = activity.findViewById(R.id.ad_headline);
        // The expected visibilities are those of a loaded native ad: the card shown and ll_main
        // hidden.
        assertEquals("Sample ad for native-ad-unit", headline.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_native_ad).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_main).getVisibility());
        waitUntil(() -> activity.appList.getChildCount() == 3);
        assertEquals(3, activity.appList.getChildCount());
    }

    @Test
    public void secondSplashShowsItsOwnBannerWhenNoAdComes() throws Exception {
        // With noFill set before opening, the test expects the card hidden and the app's own
        // banner image and name shown.
        l_2.noFill = true;
        S_SecondSplashActivity activity = open(S_SecondSplashActivity.class);
        waitUntil(() -> activity.appList.getChildCount() == 3);
        assertEquals(View.GONE, activity.findViewById(R.id.cv_native_ad).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_banner).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_appname).getVisibility());
    }

    @Test
    public void secondSplashStillShowsTheListWhenTheAdLoaderCannotBeBuilt() throws Exception {
        // With remoteError set, the test only requires that the app list still appears; the ad
        // views are not checked.
        l_2.remoteError = true;
        S_SecondSplashActivity activity = open(S_SecondSplashActivity.class);
        waitUntil(() -> activity.appList.getChildCount() == 3);
        assertEquals(3, activity.appList.getChildCount());
    }

    @Test
    public void secondSplashOfflineWithoutCacheHidesTheListAndBackOpensTheExitScreen() {
        goOffline();
        // Offline with nothing cached, the list section and its title are expected to be gone.
        S_SecondSplashActivity activity = open(S_SecondSplashActivity.class);
        assertEquals(View.GONE, activity.appListLayout.getVisibility());
        assertEquals(View.GONE, activity.appListTitle.getVisibility());

        activity.onBackPressed();
        // Back only starts the exit screen; this screen is not finished.
        assertEquals(S_ExitActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
