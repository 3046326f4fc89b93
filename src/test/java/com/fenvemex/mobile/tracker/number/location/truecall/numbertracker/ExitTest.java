/*
 * Robolectric tests of the exit screen. Online, it shows and caches the exit list fetched from the
 * local list server, and More opens the served link. Without a link, More shows a toast. Offline,
 * it falls back to the cached exit list. Back reveals the exit dialog, No finishes the screen, and
 * Yes finishes it and opens the thank-you screen.
 */
package com.fenvemex.mobile.tracker.number.location.truecall.numbertracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvemex.mobile.tracker.number.location.truecall.numbertracker.SplashExit.activities.S_ExitActivity;
import com.fenvemex.mobile.tracker.number.location.truecall.numbertracker.SplashExit.activities.S_ThankyouActivity;

import config.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ExitTest extends AppTestBase {

    @Test
    public void onlineShowsTheFetchedExitListAndMoreOpensTheLink() throws Exception {
        S_ExitActivity activity = open(S_ExitActivity.class);
        // Two laid-out children means both entries of the served exit list are bound; child 1 is
        // the second entry.
        waitUntil(() -> activity.appList.getChildCount() == 2);
        assertEquals("Flashlight", ((TextView) activity.appList.getChildAt(1).findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals(View.GONE, activity.noInternetView.getVisibility());
        assertTrue(AppConfig.loadCachedJson(app, "exit_json").contains("Calculator"));

        activity.findViewById(R.id.exit_more).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The expected address comes from the sample exit list, so this check depends on the fetch
        // having finished, which the wait above ensures.
        assertEquals("https://example.com/more-apps", opened.getDataString());
    }

    @Test
    public void moreWithoutLinkShowsTheToast() {
        // Built without open, so no connectivity broadcast is delivered and the link stays as the
        // setup left it.
        S_ExitActivity activity = Robolectric.buildActivity(S_ExitActivity.class).setup().get();
        activity.findViewById(R.id.exit_more).performClick();
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineShowsTheCachedExitListAndMoreShowsTheToast() throws Exception {
        goOffline();
        // The cache is seeded before the screen opens, so the offline path has the two sample apps
        // to read.
        AppConfig.saveCachedJson(app, "exit_json", sample("exit.json"));
        S_ExitActivity activity = open(S_ExitActivity.class);
        assertEquals(2, activity.appList.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.exitDialog.getVisibility());

        activity.findViewById(R.id.exit_more).performClick();
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
        // No intent may be started while offline, even though the cached list is on screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backShowsTheDialogAndNoCloses() {
        goOffline();
        // Even a cached answer whose status is false must leave the dialog hidden until Back is
        // pressed.
        AppConfig.saveCachedJson(app, "exit_json", "{\"status\":false}");
        S_ExitActivity activity = open(S_ExitActivity.class);
        assertEquals(View.GONE, activity.exitDialog.getVisibility());
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.exitDialog.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.exit_space).getVisibility());

        activity.findViewById(R.id.exit_no).performClick();
        // No is expected to finish the exit screen rather than start another one.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void yesOpensTheThankYouScreen() {
        goOffline();
        S_ExitActivity activity = open(S_ExitActivity.class);
        activity.findViewById(R.id.exit_yes).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(S_ThankyouActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        S_ThankyouActivity thanks = Robolectric.buildActivity(S_ThankyouActivity.class, next).setup().get();
        // The message is taken to be the first child under android.R.id.content in the thank-you
        // layout.
        TextView message = (TextView) ((ViewGroup) thanks.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(message.isShown());
        assertEquals("Thank you for using our app!", message.getText().toString());
    }
}
